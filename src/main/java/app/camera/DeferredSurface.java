package app.camera;

import com.google.common.util.concurrent.SettableFuture;

/** A surface that is closed by its owner; terminationFuture completes once it is closed. */
public class DeferredSurface {
    public final SettableFuture<Void> terminationFuture = SettableFuture.create();
    public boolean closed;

    public void close() {
        closed = true;
        terminationFuture.set(null);
    }
}
