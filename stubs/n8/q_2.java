// Stands in for Flutter's standard method codec.
package n8;

public final class q_2 {
    public static final q_2 a = new q_2();
}
