// Stands in for the camera library's audio source states.
package audio;

public enum AudioState {
    CONFIGURED, STARTED, RELEASED
}
