// Stands in for Kotlin's Unit.
package t8;

public final class h_2 {
	public static final h_2 a = new h_2();
}
