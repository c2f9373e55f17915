// Stands in for the media library's Assertions (k6.te) under another name.
package common;

public final class Checks {
    public static void checkArgument(boolean expression) {
        k6.te.d(expression);
    }

    public static void checkState(boolean expression) {
        k6.te.p(expression);
    }
}
