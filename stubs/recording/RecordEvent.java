// Stands in for the camera library's video record event.
package recording;

public final class RecordEvent {
}
