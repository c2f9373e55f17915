// Stands in for the callback-to-future adapter: hands a resolver a completer and returns its future.
package k6;

public final class ah {
	public static w6.d a(z0.i_2 resolver) {
		z0.h_2 completer = new z0.h_2();
		try {
			resolver.j(completer);
		} catch (Exception e) {
			completer.c(e);
		}
		return completer.l;
	}
}
