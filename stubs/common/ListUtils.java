// Stands in for the Kotlin listOf(vararg elements) (u8.i_2.b) under another name.
package common;

import java.util.List;

public final class ListUtils {
    public static List listOf(Object... items) {
        return u8.i_2.b(items);
    }
}
