// Stands in for the camera library's ImageProxy.
package r;

public interface h1_2 extends AutoCloseable {
	@Override
	void close();
}
