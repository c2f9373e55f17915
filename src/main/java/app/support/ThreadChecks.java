package app.support;

import android.os.Looper;

/** Checks that the caller runs on the main thread. */
public final class ThreadChecks {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
