// Stands in for the collections library's immutable map of keys to value lists.
package collect;

public final class FrozenListMultimap {
    public final ArrayFrozenMap map;

    public FrozenListMultimap(ArrayFrozenMap map) {
        this.map = map;
    }

    public FrozenList get(Object key) {
        FrozenList values = (FrozenList) map.get(key);
        return values == null ? ArrayFrozenList.EMPTY : values;
    }
}
