/*
 * Lazily creates two process-wide executors on first request and returns the same instances after
 * that. Both getters are synchronized on the class, so concurrent first calls still create only
 * one of each.
 */
package app.executors;

import app.workers.FallbackExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The executors camera work runs on: one thread for callbacks, and the fallback for processing. */
public final class CameraExecutors {
    private static Executor callbackExecutor;
    private static FallbackExecutor fallbackExecutor;

    public static synchronized Executor callbackExecutor() {
        if (callbackExecutor == null) {
            // A single thread runs callbacks one at a time, in submission order.
            callbackExecutor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "CameraCallbacks");
                // A daemon thread, so this idle thread does not keep the JVM from exiting.
                thread.setDaemon(true);
                return thread;
            });
        }
        return callbackExecutor;
    }

    public static synchronized FallbackExecutor fallbackExecutor() {
        if (fallbackExecutor == null) {
            fallbackExecutor = new FallbackExecutor();
        }
        return fallbackExecutor;
    }
}
