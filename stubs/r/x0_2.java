// Stands in for the checks helper: failures that throw with the message they are given.
package r;

public final class x0_2 {
    public static void j(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalArgumentException(message.toString());
    }

    public static void p() {
        throw new IllegalStateException();
    }
}
