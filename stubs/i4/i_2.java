// Stands in for a helper library's holder: a kind alone (25, an event sink), or a pair (a camera object with its executor).
package i4;

public final class i_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public i_2(int kind) {
        this.a = kind;
        this.b = null;
        this.c = null;
    }

    public i_2(Object first, Object second) {
        this.a = 0;
        this.b = first;
        this.c = second;
    }
}
