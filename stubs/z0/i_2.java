// Stands in for the concurrent-futures resolver: attaches a completer, returns a tag.
package z0;

public interface i_2 {
	Object j(h_2 completer);
}
