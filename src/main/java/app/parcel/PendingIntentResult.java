package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import base.BaseParcelable;
import util.ParcelWriter;

public final class PendingIntentResult extends BaseParcelable {

    public final PendingIntent pendingIntent;

    public static final Parcelable.Creator<PendingIntentResult> CREATOR =
            new ResultCreator(1);

    public PendingIntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int p = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The caller's flags are passed on unchanged to the nested PendingIntent write.
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags);
        ParcelWriter.finishObjectHeader(parcel, p);
    }
}
