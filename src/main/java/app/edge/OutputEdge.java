package app.edge;

/** An edge between two processing nodes: its stream, its pending surface, whether it is linked or closed. */
public final class OutputEdge {
    public final StreamSpec streamSpec;
    public final boolean hasCameraTransform;
    public final PendingSurface pendingSurface = new PendingSurface();
    public boolean linked;
    public boolean closed;

    public OutputEdge(StreamSpec streamSpec, boolean hasCameraTransform) {
        this.streamSpec = streamSpec;
        this.hasCameraTransform = hasCameraTransform;
    }

    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }
}
