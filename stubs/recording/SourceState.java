// Stands in for the camera library's video source states.
package recording;

public enum SourceState {
    ACTIVE_STREAMING, ACTIVE_NON_STREAMING, INACTIVE
}
