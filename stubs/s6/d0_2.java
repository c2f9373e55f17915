// Stands in for the collections library's empty immutable list.
package s6;

public final class d0_2 extends b0_2 {
    public static final b0_2 l = new d0_2();
}
