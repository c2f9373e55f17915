// Stands in for Kotlin's Result.Failure.
package t8;

public final class c_2 {
	public final Throwable k;

	public c_2(Throwable exception) {
		k = exception;
	}
}
