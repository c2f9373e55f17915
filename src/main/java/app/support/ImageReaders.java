/*
 * Creates an ImageReader of the given size and format, holding at most maxImages.
 */
package app.support;

import android.media.ImageReader;

/** Builds ImageReaders. */
public final class ImageReaders {
    public static ImageReader create(int width, int height, int format, int maxImages) {
        return ImageReader.newInstance(width, height, format, maxImages);
    }
}
