// Stands in for the camera library's image reader.
package x;

public interface n1_2 {
	r.h1_2 acquireLatestImage();
}
