// Stands in for the collections library's immutable list builder.
package collect;

import java.util.ArrayList;

public final class FrozenListBuilder {
    private final ArrayList items;

    public FrozenListBuilder(int expectedSize) {
        items = new ArrayList(expectedSize);
    }

    public FrozenListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ArrayFrozenList build() {
        return new ArrayFrozenList(items.toArray());
    }
}
