// Stands in for the camera library's failure to reach the camera service.
package cameras;

public final class CameraAccessError extends Exception {
    public CameraAccessError(String message) {
        super(message);
    }
}
