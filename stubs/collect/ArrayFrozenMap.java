// Stands in for the collections library's immutable map over alternating keys and values.
package collect;

import java.util.Arrays;

public final class ArrayFrozenMap {
    private final Object[] keys;
    private final Object[] values;

    private ArrayFrozenMap(Object[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    /**
     * Duplicate keys pass here, with get taking the first; the library refuses them.
     */
    public static ArrayFrozenMap create(int size, Object[] keysAndValues, Object unused) {
        Object[] keys = new Object[size];
        Object[] values = new Object[size];
        for (int i = 0; i < size; i++) {
            keys[i] = keysAndValues[2 * i];
            values[i] = keysAndValues[2 * i + 1];
        }
        return new ArrayFrozenMap(keys, values);
    }

    public Object get(Object key) {
        int index = Arrays.asList(keys).indexOf(key);
        return index < 0 ? null : values[index];
    }

    public FrozenList keySet() {
        return new ArrayFrozenList(keys);
    }
}
