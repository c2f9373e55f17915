package app.core;

import app.camera.CaptureCallback;
import app.runtime.ImageReaderAdapter;
import app.support.ImageReaders;

/** An image reader whose capture callback matches capture results to its images. */
public final class TrackingImageReader extends ImageReaderAdapter {
    public final CaptureCallback captureCallback = new CaptureCallback();

    public TrackingImageReader(int width, int height, int format, int maxImages) {
        super(ImageReaders.create(width, height, format, maxImages));
    }
}
