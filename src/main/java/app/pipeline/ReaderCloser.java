package app.pipeline;

import app.core.SafeCloseReader;

/** Closes a reader once its surface has terminated; kind 0 primary, 1 auxiliary, 2 secondary. */
public final class ReaderCloser implements Runnable {
    public final SafeCloseReader reader;
    public final int kind;

    public ReaderCloser(SafeCloseReader reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (reader != null) {
            reader.safeClose();
        }
    }
}
