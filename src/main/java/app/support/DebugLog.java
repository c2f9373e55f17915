/*
 * Writes a message at debug level to the Android log under tag.
 */
package app.support;

import android.util.Log;

/** Debug log lines. */
public final class DebugLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
