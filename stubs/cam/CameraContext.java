// Stands in for the camera library's camera context: its repository, and the thread and executor its work runs on.
package cam;

import android.os.HandlerThread;

import app.tasks.CameraRepository;
import java.util.concurrent.Executor;

public final class CameraContext {
    public final CameraRepository repository = new CameraRepository();
    public HandlerThread thread;
    public Executor executor;
}
