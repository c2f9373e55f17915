// Stands in for the camera library's async function: maps a value to a future.
package b0;

public interface a_2 {
	w6.d apply(Object value);
}
