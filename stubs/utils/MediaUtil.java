// Stands in for the media library's Util: time conversion.
package utils;

public class MediaUtil {
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
