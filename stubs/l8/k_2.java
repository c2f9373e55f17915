// Stands in for a plugin helper serving one role by kind (6 a stream handler, 7 an event handler, 15 a callback holder) over l.
package l8;

public final class k_2 {
    public final int k;
    public final Object l;

    public k_2(int kind) {
        this(kind, new p6.i_2());
    }

    public k_2(int kind, Object inner) {
        this.k = kind;
        this.l = inner;
    }
}
