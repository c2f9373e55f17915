// Stand-in for the Kotlin collection helper that sizes a list for an iterable's elements.
package collect;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int capacityFor(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
