// Stands in for the barcode library's parsed barcode: format, texts, corners and the typed values it holds.
package k6;

import android.graphics.Point;

public final class eg {
    public int k;
    public String l;
    public String m;
    public int n;
    public Point[] o;
    public m9_2 p;
    public nc q;
    public id r;
    public ff s;
    public ee t;
    public na u;
    public j6_2 v;
    public k7_2 w;
    public l8_2 x;
    public byte[] y;
}
