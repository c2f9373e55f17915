// Stands in for the camera library's audio source callbacks of a recorder.
package hooks;

public final class AudioCallbacks {
    public Object recorder;
    public Object errorHandler;
}
