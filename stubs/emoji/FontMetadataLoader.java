// Stands in for the emoji library's font loader: fetches its font through the content resolver and reports to its callback.
package emoji;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import common.LoaderCallback;

import fonts.FontInfo;

import java.io.IOException;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final Uri fontUri;
    public LoaderCallback callback;

    public FontMetadataLoader(Context context, Uri fontUri, LoaderCallback callback) {
        this.context = context;
        this.fontUri = fontUri;
        this.callback = callback;
    }

    /** The font with result 0 when its file opens, else 1 (not found). */
    public FontInfo fetchFont() {
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fontUri, "r")) {
            return new FontInfo(fontUri, fd == null ? 1 : 0);
        } catch (IOException e) {
            return new FontInfo(fontUri, 1);
        }
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
