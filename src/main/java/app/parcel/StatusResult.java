package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import base.BaseParcelable;
import util.ParcelWriter;

public final class StatusResult extends BaseParcelable {

    public final boolean enabled;
    public final int code;

    public static final Parcelable.Creator<StatusResult> CREATOR =
            new ResultCreator(0);

    /**
     * Takes code before enabled, which is the reverse of the order in which they are written.
     */
    public StatusResult(int code, boolean enabled) {
        this.enabled = enabled;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int p = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1: enabled as a 4-byte int, field 2: code
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.finishObjectHeader(parcel, p);
    }
}
