// Stands in for the library's writer of numbered-field parcels.
package util;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    /** Writes a header word with a size placeholder; returns where the body starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the body begun at start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int field, int size) {
        parcel.writeInt(size << 16 | field);
    }

    /** A null value writes no field. */
    public static void writeParcelable(Parcel parcel, int field, Parcelable value, int flags) {
        if (value == null) return;
        int start = beginObjectHeader(parcel, field);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }
}
