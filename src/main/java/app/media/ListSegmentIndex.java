/*
 * Iterates over a list of segments, with the index range running from 0 to the last element, and
 * reports each segment's times shifted by timeOffset.
 */
package app.media;

import java.util.List;

public final class ListSegmentIndex extends v2.b_2 {
    public final List segments;
    public final long timeOffset;

    public ListSegmentIndex(long timeOffset, List segments) {
        // An empty list gives the range 0 to -1.
        super(0L, segments.size() - 1);
        this.timeOffset = timeOffset;
        this.segments = segments;
    }

    @Override
    public final long a() {
        b();
        l2.j_2 segment = (l2.j_2) this.segments.get((int) m);
        // Adds m to o and timeOffset, e.g. o 1000, m 500 and offset 200 give 1700; h omits m and
        // gives 1200.
        return segment.m + segment.o + this.timeOffset;
    }

    @Override
    public final long h() {
        b();
        l2.j_2 segment = (l2.j_2) this.segments.get((int) m);
        return segment.o + this.timeOffset;
    }
}
