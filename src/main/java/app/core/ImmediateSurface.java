package app.core;

import android.util.Size;
import android.view.Surface;

import app.camera.DeferredSurface;

/** A deferred surface whose Surface, size and format are known at once. */
public final class ImmediateSurface extends DeferredSurface {
    public final Surface surface;
    public final Size size;
    public final int format;

    public ImmediateSurface(Surface surface, Size size, int format) {
        this.surface = surface;
        this.size = size;
        this.format = format;
    }
}
