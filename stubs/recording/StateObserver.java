// Stands in for the camera library's observer of a live value.
package recording;

public final class StateObserver {
}
