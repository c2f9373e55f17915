// Stand-in for the argument checks: an empty or null text is refused with the given message.
package checks;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void requireNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
