package app.core;

import android.graphics.Rect;
import android.util.Size;

import app.camera.CameraHandle;

/** How a camera's frame maps to an output: size, crop, camera (null when none), rotation and mirroring. */
public final class TransformInfo {
    public final Size size;
    public final Rect cropRect;
    public final CameraHandle camera;
    public final int rotationDegrees;
    public final boolean mirroring;

    public TransformInfo(Size size, Rect cropRect, CameraHandle camera, int rotationDegrees, boolean mirroring) {
        this.size = size;
        this.cropRect = cropRect;
        this.camera = camera;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
