// Stands in for the media library's playlist segment: its duration (m) and start time (o).
package l2;

public class j_2 {
    public long m;
    public long o;
}
