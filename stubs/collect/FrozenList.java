// Stands in for the collections library's immutable list.
package collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public abstract class FrozenList extends AbstractList {
    /**
     * Keeps nulls, unlike the library's copyOf, which throws.
     */
    public static FrozenList copyOf(Collection items) {
        return items instanceof FrozenList ? (FrozenList) items : new ArrayFrozenList(items.toArray());
    }

    public Iterator iterate() {
        return iterator();
    }
}
