// Stands in for the camera library's failure to list the cameras.
package cam;

public final class CameraListException extends Exception {
    public CameraListException(Throwable cause) {
        super(cause);
    }
}
