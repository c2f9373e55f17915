// Stands in for a Flutter message channel's handler: takes a message and its reply.
package g8;

public interface b_2 {
	void k(Object message, a2.t0_2 reply);
}
