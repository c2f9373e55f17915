// Stands in for the media library's loadable chunk: the data source (s) it reads and the spec (l) it opens.
package v2;

public abstract class f_2 {
    public final c2.h_2 s;
    public final c2.k_2 l;

    public f_2(c2.h_2 dataSource, c2.k_2 dataSpec, int trackType, x1.p_2 trackFormat, int trackSelectionReason,
            Object trackSelectionData, long start, long end) {
        this.s = dataSource;
        this.l = dataSpec;
    }

    public abstract void a() throws java.io.IOException;

    public abstract void c();
}
