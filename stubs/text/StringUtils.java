// Stand-in for the Kotlin string helpers: trim, isBlank, toLongOrNull.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(String value) {
        return value.trim();
    }

    public static boolean isBlank(String value) {
        return value.trim().isEmpty();
    }

    public static Long toLongOrNull(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
