// Stands in for the camera library's Logger.
package k6;

import android.util.Log;

public final class oe {
	public static void c(String tag, String message) {
		Log.w(tag, message);
	}
}
