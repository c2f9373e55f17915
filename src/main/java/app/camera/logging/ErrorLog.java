package app.camera.logging;

import android.util.Log;

/** Writes a failed call of a camera API object to the log, under that object's tag. */
public final class ErrorLog {
	public static void log(String tag, Object context, Throwable cause) {
		Log.e(tag, "Call failed for " + context, cause);
	}
}
