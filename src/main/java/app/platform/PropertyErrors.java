package app.platform;

import android.util.Log;

/** Reports a builder's missing or wrong properties to the log; the caller then returns null. */
public class PropertyErrors {
    public static void report(String message) {
        Log.e("PropertyErrors", message);
    }
}
