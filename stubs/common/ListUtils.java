// Stands in for the Kotlin listOf: a fixed-size list of the given items.
package common;

import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    public static List listOf(Object... items) {
        return Arrays.asList(items);
    }
}
