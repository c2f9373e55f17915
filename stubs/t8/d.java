// Stands in for Kotlin's Result: k holds the value, or a c_2 failure.
package t8;

public final class d {
	public final Object k;

	public d(Object value) {
		k = value;
	}

	/** The failure's exception, or null for a success. */
	public static Throwable a(Object value) {
		return value instanceof c_2 ? ((c_2) value).k : null;
	}
}
