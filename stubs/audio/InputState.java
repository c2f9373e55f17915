// Stands in for the camera library's audio source states, in their declared order.
package audio;

public enum InputState {
    CONFIGURED,
    STARTED,
    RELEASED
}
