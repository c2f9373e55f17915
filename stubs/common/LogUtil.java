// Stands in for the camera library's Logger (k6.oe) under another name.
package common;

import android.util.Log;

public final class LogUtil {
    public static void debug(String tag, String message) {
        k6.oe.a(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
