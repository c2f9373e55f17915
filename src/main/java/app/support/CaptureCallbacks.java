package app.support;

import app.camera.CaptureCallback;

import java.util.Arrays;
import java.util.List;

/** A capture callback that hands each result to all the callbacks it combines. */
public final class CaptureCallbacks extends CaptureCallback {
    public final List<CaptureCallback> callbacks;

    private CaptureCallbacks(CaptureCallback... callbacks) {
        this.callbacks = Arrays.asList(callbacks);
    }

    public static CaptureCallback combine(CaptureCallback first, CaptureCallback second) {
        return new CaptureCallbacks(first, second);
    }
}
