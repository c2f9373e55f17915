package app.callbacks;

import app.camera.CaptureCallback;

/** A capture callback reporting to its target; index picks the target's role. */
public final class IndexedCaptureCallback extends CaptureCallback {
    public final int index;
    public final Object target;

    public IndexedCaptureCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
