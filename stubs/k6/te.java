// Stands in for the media library's Assertions.
package k6;

public final class te {
	public static void d(boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException();
		}
	}

	public static void p(boolean expression) {
		if (!expression) {
			throw new IllegalStateException();
		}
	}
}
