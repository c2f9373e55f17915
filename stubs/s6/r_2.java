// Stands in for the collections library's insertion-ordered map of keys to value lists.
package s6;

import java.util.LinkedHashMap;

public final class r_2 extends LinkedHashMap {
    public static r_2 a() {
        return new r_2();
    }
}
