// Stands in for the callback that receives a Flutter message channel's reply.
package g8;

public interface c_2 {
	void c(Object reply);
}
