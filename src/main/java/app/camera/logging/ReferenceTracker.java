package app.camera.logging;

import android.os.Handler;
import android.os.Looper;

import app.media2.TaskRunnable;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/**
 * The instances shared with Dart, by id. Once created it drains its queue of collected references every
 * cleanupDelayMillis on the main thread, so that Dart drops their ids too, until it is stopped.
 */
public final class ReferenceTracker {
    /** Id to the weak reference of its instance. */
    public final HashMap weakInstances = new HashMap();
    /** Id to its instance, while Dart holds it strongly. */
    public final HashMap strongInstances = new HashMap();
    /** Weak reference to the id of its instance. */
    public final HashMap referenceIds = new HashMap();
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Told of each collected id: a CallbackDispatcher whose target is the web-view API. */
    public final Object listener;
    public final Object cleanupTask = new TaskRunnable(7, this);
    public final long cleanupDelayMillis = 3000;
    public volatile boolean stopped;

    public ReferenceTracker(Object listener) {
        this.listener = listener;
        handler.postDelayed((TaskRunnable) cleanupTask, cleanupDelayMillis);
    }
}
