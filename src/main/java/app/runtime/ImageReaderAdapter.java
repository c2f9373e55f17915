/*
 * Presents an ImageReader as an ImageSource. getSurface and close go straight to the wrapped
 * reader, while setOnImageAvailableListener only keeps the listener and its executor in fields for
 * other code to read.
 */
package app.runtime;

import android.media.ImageReader;
import android.view.Surface;

import app.camera.ImageSource;
import app.core.ImageAvailableListener;

import java.util.concurrent.Executor;

/** An image source over an ImageReader; keeps the listener and the executor it runs on. */
public class ImageReaderAdapter implements ImageSource {
    public final ImageReader reader;
    public ImageAvailableListener listener;
    public Executor listenerExecutor;

    public ImageReaderAdapter(ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        // Each call replaces the previous listener and executor together, and a null listener
        // clears the stored one.
        this.listener = listener;
        this.listenerExecutor = executor;
    }

    @Override
    public void close() {
        reader.close();
    }
}
