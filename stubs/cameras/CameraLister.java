// Stands in for the camera service's list of camera ids, which the platform hands in.
package cameras;

public interface CameraLister {
    String[] cameraIds() throws CameraAccessError;
}
