// Stands in for the camera library's unit of scheduled work.
package cam;

public interface Job extends Runnable {
}
