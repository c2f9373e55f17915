// Stands in for the camera library's Logger (k6.oe) under another name.
package common;

public final class Logger {
    public static void debug(String tag, String message) {
        k6.oe.a(tag, message);
    }

    public static void warn(String tag, String message) {
        k6.oe.c(tag, message);
    }
}
