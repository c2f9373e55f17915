package app.tasks;

import android.util.Log;

import core.UseCaseEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A camera: the use cases attached to it, and the ones its capture session serves. */
public final class CameraController {
    public final AttachState attachState = new AttachState();
    public List<String> sessionUseCases = new ArrayList<>();

    public void log(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    /** The session serves the use cases that are both active and attached. */
    public void refreshSession() {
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
