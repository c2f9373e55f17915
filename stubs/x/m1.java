// Stands in for the camera library's image-available listener.
package x;

public interface m1 {
	void e(n1_2 reader);
}
