// Stands in for the web-view instance manager's weak reference to an instance.
package webview;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class TrackedReference extends WeakReference<Object> {
    public TrackedReference(Object instance, ReferenceQueue queue) {
        super(instance, queue);
    }
}
