// Stands in for the preconditions helper: a state check that fails with the given message.
package k6;

public final class s2_2 {
    public static void e(String message, boolean holds) {
        if (!holds) {
            throw new IllegalStateException(message);
        }
    }
}
