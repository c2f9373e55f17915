// Stand-in for the Kotlin string helpers: trim, isBlank, toLongOrNull.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    // Whitespace as Kotlin counts it: every character for which Character.isWhitespace or
    // Character.isSpaceChar holds (U+00A0 and U+2003 among them), not only those up to U+0020.
    public static CharSequence trim(String value) {
        int start = 0;
        int end = value.length();
        while (start < end && (Character.isWhitespace(value.charAt(start)) || Character.isSpaceChar(value.charAt(start)))) {
            start++;
        }
        while (end > start && (Character.isWhitespace(value.charAt(end - 1)) || Character.isSpaceChar(value.charAt(end - 1)))) {
            end--;
        }
        return value.substring(start, end);
    }

    public static boolean isBlank(String value) {
        return trim(value).length() == 0;
    }

    public static Long toLongOrNull(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
