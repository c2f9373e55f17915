// Stands in for the camera library's audio source: its state, whether it streams, and its interruptions.
package audio;

public class AudioInput {
    public volatile InputState state = InputState.CONFIGURED;
    public volatile boolean interrupted;
    public boolean streaming;
    public int interruptionsHandled;

    public void setState(InputState state) {
        this.state = state;
    }

    public void stopInternal() {
        streaming = false;
    }

    public void handleInterruption() {
        interruptionsHandled++;
    }
}
