/*
 * Wraps a settable future that the consumer completes with its Surface.
 */
package app.edge;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/** A surface that its consumer provides later. */
public final class PendingSurface {
    public final SettableFuture<Surface> surface = SettableFuture.create();

    /**
     * Returns the field itself, so every caller observes the same future.
     */
    public ListenableFuture<Surface> surfaceFuture() {
        return surface;
    }
}
