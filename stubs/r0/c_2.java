// Stands in for a media library builder serving one role by kind (3, RTSP headers) over the value l.
package r0;

public final class c_2 {
    public final int k;
    public Object l;

    public c_2(int kind) {
        this.k = kind;
    }
}
