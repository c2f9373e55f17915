// Stands in for the media library's listener-set event: invoked once for each listener.
package a2;

public interface m_2 {
	void a(Object listener);
}
