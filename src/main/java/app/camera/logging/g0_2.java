package app.camera.logging;

/** A request to drop Dart's strong reference to the instance with identifier l. */
public final class g0_2 {
	public final long l;

	public g0_2(long identifier) {
		l = identifier;
	}
}
