package app.dual;

import android.graphics.Rect;

/** How one camera's frame is drawn into an output: crop, rotation, mirroring and surface group. */
public final class OutConfig {
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirroring;
    public final int surfaceGroupId;

    public OutConfig(Rect cropRect, int rotationDegrees, boolean mirroring, int surfaceGroupId) {
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
        this.surfaceGroupId = surfaceGroupId;
    }
}
