// Stands in for the media library's chunk iterator over the indices k to n; m is the current one, k-1 before the first.
package v2;

import java.util.NoSuchElementException;

public abstract class b_2 implements m_2 {
    public final long k;
    public final long n;
    public long m;

    public b_2(long fromIndex, long toIndex) {
        this.k = fromIndex;
        this.n = toIndex;
        this.m = fromIndex - 1;
    }

    public final void b() {
        if (this.m < this.k || this.m > this.n) {
            throw new NoSuchElementException();
        }
    }
}
