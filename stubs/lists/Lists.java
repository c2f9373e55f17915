// Stands in for the Kotlin listOf(vararg elements) (u8.i_2.b) under another name.
package lists;

import java.util.List;

public final class Lists {
    public static List listOf(Object... elements) {
        return u8.i_2.b(elements);
    }
}
