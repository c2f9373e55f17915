// Stands in for the camera library's scheduled retry: its future, until done.
package recording;

import java.util.concurrent.Future;

public final class RetryTask {
    public boolean done;
    public Future future;
}
