// Stand-in for the camera plugin's error reporter: logs the error under its label.
package camera;

import android.util.Log;

public final class ErrorReporter {
    public static void report(String label, Throwable error) {
        Log.e(label, String.valueOf(error.getMessage()), error);
    }
}
