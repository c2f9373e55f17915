// Stands in for a holder of one callback, set and cleared by j.
package p6;

public final class i_2 {
    public Object a;

    public void j(Object callback) {
        this.a = callback;
    }
}
