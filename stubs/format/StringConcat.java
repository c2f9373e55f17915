// Stand-in for the compiler's string concatenation helper: prefix + first + separator + second.
package format;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
