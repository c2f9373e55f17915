// Stands in for the camera library's Logger, writing to the platform log.
package k6;

import android.util.Log;

public final class oe {
	public static void a(String tag, String message) {
		Log.d(tag, message);
	}

	public static void c(String tag, String message) {
		Log.w(tag, message);
	}

	public static void j(String tag, String message, Throwable error) {
		Log.w(tag, message, error);
	}
}
