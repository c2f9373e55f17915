/*
 * Holds an int code and a boolean flag and writes them into a Parcel as a framed object of two
 * numbered fields, opened by beginObjectHeader and closed by finishObjectHeader with the position
 * it returned.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import base.BaseParcelable;
import util.ParcelWriter;

public final class CodeResult extends BaseParcelable {

    public final int code;
    public final boolean enabled;

    public static final Parcelable.Creator<CodeResult> CREATOR =
            new ResultCreator(2);

    public CodeResult(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int p = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1: code, field 2: enabled as a 4-byte int
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // The boolean is written as 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, p);
    }
}
