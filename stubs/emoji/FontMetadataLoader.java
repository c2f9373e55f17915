// Stands in for the emoji library's font loader: fetches its font through the content resolver and reports to its callback.
package emoji;

import android.content.Context;
import android.net.Uri;

import common.LoaderCallback;

import fonts.FontInfo;

import java.io.IOException;
import java.io.InputStream;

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
        try (InputStream in = context.getContentResolver().openInputStream(fontUri)) {
            return new FontInfo(fontUri, in == null ? 1 : 0);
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
