// Stands in for a Flutter message channel's reply, which sends the answer back to Dart.
package a2;

public interface t0_2 {
	void c(Object reply);
}
