// Stands in for the camera library's in-progress recording (o0.f0_2.Recording): its event listener, stopped once.
package recording;

import functions.Action;

public final class ActiveRecording extends o0.f0_2.Recording {
    public final Action listener;
    public boolean stopped;

    public ActiveRecording(Action listener) {
        this.listener = listener;
    }
}
