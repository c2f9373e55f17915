// Stands in for the camera library's capture session.
package cam;

public final class Session {
}
