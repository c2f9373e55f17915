// Stands in for the Kotlin collection view of an array: the same array-backed list as collect.ArrayFrozenList.
package lists;

public final class ArrayCollection extends collect.ArrayFrozenList {
    public ArrayCollection(Object[] values) {
        super(values);
    }
}
