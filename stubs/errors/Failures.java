// Stands in for the library's failure helper: throws with the message it is given.
package errors;

public class Failures {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
