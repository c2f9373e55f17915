package app.util;

import java.util.Arrays;

/** Searches sorted arrays. */
public final class ArraySearch {
    /**
     * The index of the first element above value, or of the first equal to it when inclusive;
     * array.length when there is none.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        if (inclusive) {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
            return index;
        }
        while (index < array.length && array[index] == value) {
            index++;
        }
        return index;
    }
}
