// Stand-in for the Kotlin null-safe equality check.
package util;

import java.util.Objects;

public final class ObjectsUtils {
    private ObjectsUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
