/*
 * Works as a Guava FutureCallback that branches on kind. On success only kind 28 acts, casting
 * target to a CaptureController and its source to a DualSurfaceProcessor. A failure of any kind is
 * logged as a warning naming edge.
 */
package app.util;

import android.util.Log;

import app.capture.CaptureController;
import app.dual.DualSurfaceProcessor;

import com.google.common.util.concurrent.FutureCallback;

/** Hands a future's result to its target; kind 28 gives a linked output surface to a dual-camera controller's processor. */
public final class IndexedFutureCallback implements FutureCallback {
    public final Object target;
    public final Object edge;
    public final int kind;
    public final boolean flag;

    public IndexedFutureCallback(Object target, Object edge, int kind, boolean flag) {
        this.target = target;
        this.edge = edge;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        // If target or its source has another type, the casts throw ClassCastException inside the
        // callback.
        if (kind == 28) {
            ((DualSurfaceProcessor) ((CaptureController) target).source).onOutputSurface(result);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Log.w("IndexedFutureCallback", "No output surface for " + edge, t);
    }
}
