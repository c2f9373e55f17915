package app.tasks;

import android.util.Log;

import core.UseCaseEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A camera: its state as its open and refresh tasks drive it, and the use cases attached to it. */
public final class CameraController {
    public volatile CameraState state;
    /** Whether the camera device can be had now; when it can't, an open waits in PENDING_OPEN. */
    public volatile boolean available = true;
    /** Counts the rebuilds of the capture session's configuration. */
    public int sessionVersion;
    public final AttachState attachState = new AttachState();
    public List<String> sessionUseCases = new ArrayList<>();

    /** Opens the camera when it is available, else leaves it waiting in PENDING_OPEN. */
    public void tryOpen(boolean fromScheduledReopen) {
        state = available ? CameraState.OPENED : CameraState.PENDING_OPEN;
    }

    public void log(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    /** Rebuilds the capture session's configuration: it serves the use cases both active and attached. */
    public void refreshSession() {
        sessionVersion++;
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, UseCaseEntry> entry : attachState.entries.entrySet()) {
            if (entry.getValue().active && entry.getValue().attached) {
                ids.add(entry.getKey());
            }
        }
        sessionUseCases = ids;
    }

    /** The use cases by id, in the order they were added. */
    public static final class AttachState {
        public final LinkedHashMap<String, UseCaseEntry> entries = new LinkedHashMap<>();
    }
}
