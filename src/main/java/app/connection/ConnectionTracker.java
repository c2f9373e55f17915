package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.h0_2;

import app.service.TrackedConnection;
import app.wrappers.PackageWrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

/**
 * Holds no state besides the public instance and lock fields; binding and unbinding only use their
 * arguments.
 */
public final class ConnectionTracker {
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();

    /**
     * Safely unbinds a service connection, ignoring errors if already unbound.
     *
     * @param context    The context used for unbinding.
     * @param connection The service connection to unbind.
     */
    public final void unbindSafely(Context context, TrackedConnection connection) {
        try {
            // Unbinding a connection that is not bound throws, so the exceptions below are
            // swallowed to let repeated unbinds pass quietly.
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            // Ignore if the service connection is already unbound or invalid.
        }
    }

    /**
     * Safely binds to a service, checking package state and using Executor if available.
     *
     * @param context    The context to use for binding.
     * @param action     Unused.
     * @param intent     The intent to bind to.
     * @param connection The service connection callback.
     * @param executor   Optional executor for binding (API 29+).
     * @return true if binding was successful, false otherwise.
     */
    public final boolean bindSafely(Context context, String action, Intent intent, TrackedConnection connection, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // An unknown package falls through to the bind attempt, which then reports its own
                // result.
                int flags = PackageWrappers.forContext(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags;
                if ((flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    // A stopped package is refused before any bind is tried, and the caller gets
                    // false.
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // The executor overload of bindService exists only from API 29, so older devices and calls
        // without an executor use the flag-based overload.
        boolean supportsBindFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (supportsBindFlags && executor != null) {
            // Bind through the executor on newer APIs
            return h0_2.t(context, intent, executor, connection);
        } else {
            // Use legacy bindService for older APIs
            return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_ADJUST_WITH_ACTIVITY | Context.BIND_INCLUDE_CAPABILITIES);
        }
    }
}
