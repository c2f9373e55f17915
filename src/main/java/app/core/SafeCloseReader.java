package app.core;

import app.camera.ImageSource;

/** Closes its image source once, however often safeClose is called. */
public final class SafeCloseReader {
    public final ImageSource source;
    public boolean closed;

    public SafeCloseReader(ImageSource source) {
        this.source = source;
    }

    public synchronized void safeClose() {
        if (!closed) {
            closed = true;
            source.close();
        }
    }
}
