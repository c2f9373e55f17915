// Stands in for the collections library's list builder of a given starting capacity.
package s6;

import java.util.ArrayList;

public final class a0_2 extends y {
    public final ArrayList b;

    public a0_2(int expectedSize) {
        this.b = new ArrayList(expectedSize);
    }

    @Override
    public y a(Object element) {
        java.util.Objects.requireNonNull(element);
        this.b.add(element);
        return this;
    }
}
