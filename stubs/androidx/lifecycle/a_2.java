// Stands in for the library's check helper that fails with a message naming a value.
package androidx.lifecycle;

public final class a_2 {
    public static void g(String value, String message) {
        throw new IllegalStateException(message + value);
    }
}
