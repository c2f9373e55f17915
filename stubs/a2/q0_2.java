// Stands in for the media library's Util: its log tag, and clamping.
package a2;

public final class q0_2 extends utils.MediaUtil {
	public static final String a = "Util";

	public static long k(long value, long min, long max) {
		return Math.max(min, Math.min(value, max));
	}
}
