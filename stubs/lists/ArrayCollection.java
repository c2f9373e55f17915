// Stands in for the Kotlin collection view of an array.
package lists;

import java.util.AbstractList;

public final class ArrayCollection extends AbstractList {
    private final Object[] values;

    public ArrayCollection(Object[] values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
