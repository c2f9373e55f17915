// Stands in for the camera library's image proxy, closed once used.
package r;

public interface h1_2 extends AutoCloseable {
}
