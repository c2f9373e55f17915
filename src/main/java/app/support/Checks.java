/*
 * Throws IllegalStateException carrying the message whenever the condition is false.
 */
package app.support;

/** State checks. */
public final class Checks {
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
