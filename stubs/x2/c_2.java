// Stands in for the media library's track selection over b tracks of a group, each excluded until the time in d.
package x2;

import java.util.List;

public abstract class c_2 {
    public final x1.q0_2 a;
    public final int[] c;
    public final int b;
    public final long[] d;

    public c_2(x1.q0_2 group, int[] tracks) {
        this.a = group;
        this.c = tracks;
        this.b = tracks.length;
        this.d = new long[this.b];
    }

    public final boolean r(long nowMs, int index) {
        return this.d[index] > nowMs;
    }

    public abstract void i(long position, long buffered, long available, List queue, v2.m_2[] iterators);

    public abstract Object p();

    public abstract int m();

    public abstract int n();
}
