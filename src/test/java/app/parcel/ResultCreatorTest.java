/*
 * Round-trips the result parcelables through a Parcel and checks that their creators read fields
 * by number. A reader skips any field it does not know and stops at the end of the object.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ResultCreatorTest {
    /**
     * Writes with flags 0, then rewinds to position 0, because reading starts at the current
     * position, which after writing sits at the end.
     */
    private static <T> T readBack(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void resultsReadBackWithTheirValues() {
        StatusResult status = readBack(new StatusResult(7, true), StatusResult.CREATOR);
        assertEquals(7, status.code);
        assertTrue(status.enabled);
        CodeResult code = readBack(new CodeResult(7, false), CodeResult.CREATOR);
        assertEquals(7, code.code);
        assertFalse(code.enabled);
        // StatusResult numbers enabled 1, CodeResult numbers code 1.
        assertEquals(1, readBack(new StatusResult(7, true), CodeResult.CREATOR).code);
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("a"), PendingIntent.FLAG_IMMUTABLE);
        assertEquals(intent, readBack(new PendingIntentResult(intent), PendingIntentResult.CREATOR).pendingIntent);

        Parcel parcel = Parcel.obtain();
        // Two copies of code are written as a typed array, and the second one reads back with code
        // 7, so the elements do not disturb each other.
        parcel.writeTypedArray(new CodeResult[] {code, code}, 0);
        parcel.setDataPosition(0);
        assertEquals(7, parcel.createTypedArray(CodeResult.CREATOR)[1].code);
    }

    @Test
    public void fieldsAreReadByNumberPassingOverUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        // A record built by hand: field 9 is a long that StatusResult does not know, then code as
        // field 2 with value 5, then enabled as field 1 with value 1, written out of number order.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 9, 8);
        parcel.writeLong(99L);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(5);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(1);
        ParcelWriter.finishObjectHeader(parcel, start);
        // This int sits after the closed object. Reading 42 afterwards shows the creator stopped
        // exactly at the object's end.
        parcel.writeInt(42);
        parcel.setDataPosition(0);
        StatusResult status = StatusResult.CREATOR.createFromParcel(parcel);
        assertEquals(5, status.code);
        assertTrue(status.enabled);
        assertEquals(42, parcel.readInt());
    }
}
