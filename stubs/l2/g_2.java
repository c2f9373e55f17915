// Stands in for the media library's playlist part, whose w flag marks it independent.
package l2;

public final class g_2 extends j_2 {
    public boolean w;
}
