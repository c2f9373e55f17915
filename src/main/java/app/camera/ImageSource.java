package app.camera;

import android.view.Surface;

import app.core.ImageAvailableListener;

import java.util.concurrent.Executor;

/** Where captured images arrive: a surface to draw into and a listener told of each image. */
public interface ImageSource {
    Surface getSurface();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);

    void close();
}
