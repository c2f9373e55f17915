/*
 * Parses a parcel in a field-numbered layout: a leading int, the body length, then fields. Each
 * field header carries the field number in its low 16 bits and the size in its high 16 bits. kind
 * decides which fields are read and which result class is built.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The creator behind the result classes: kind 0 StatusResult, 1 PendingIntentResult, 2 CodeResult.
 * Reads the fields by number as writeToParcel wrote them and passes over any other field.
 */
public final class ResultCreator implements Parcelable.Creator {
    private final int kind;

    public ResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // The leading int is read and discarded without any check.
        in.readInt();
        int size = in.readInt();
        int end = in.dataPosition() + size;
        int code = 0;
        boolean enabled = false;
        PendingIntent pendingIntent = null;
        // StatusResult numbers enabled 1 and code 2, CodeResult the other way round.
        int codeField = this.kind == 0 ? 2 : 1;
        int enabledField = this.kind == 0 ? 1 : 2;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int field = header & 0xFFFF;
            // Example: header 0x00040002 is field 2 with size 4. A high half of 0xFFFF means the
            // size follows in the next int.
            int fieldSize = header >>> 16 == 0xFFFF ? in.readInt() : header >>> 16;
            int next = in.dataPosition() + fieldSize;
            if (this.kind == 1) {
                if (field == 1) pendingIntent = PendingIntent.CREATOR.createFromParcel(in);
            } else if (field == codeField) {
                code = in.readInt();
            } else if (field == enabledField) {
                enabled = in.readInt() != 0;
            }
            // Jumping to next skips unknown fields and any bytes a read left unconsumed.
            in.setDataPosition(next);
        }
        // Leaves the parcel positioned right after this object's body.
        in.setDataPosition(end);
        switch (this.kind) {
            case 0:
                return new StatusResult(code, enabled);
            case 1:
                return new PendingIntentResult(pendingIntent);
            // Any kind other than 0 and 1 builds a CodeResult. Fields that are absent keep their
            // defaults: code 0, enabled false, pendingIntent null.
            default:
                return new CodeResult(code, enabled);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new StatusResult[size];
            case 1:
                return new PendingIntentResult[size];
            default:
                return new CodeResult[size];
        }
    }
}
