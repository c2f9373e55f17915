// Stands in for the camera library's audio stream: released once, its work run on its executor.
package audio;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioStream {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Executor executor;
    public boolean closed;

    public AudioStream(Executor executor) {
        this.executor = executor;
    }
}
