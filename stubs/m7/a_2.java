// Stands in for the barcode library's barcode source: each field of a scanned barcode.
package m7;

import android.graphics.Point;
import android.graphics.Rect;

public interface a_2 {
    l7.e_2 b();

    l7.b_2 c();

    e.o0_2 z();

    String i();

    e.o0_2 p();

    int q();

    Point[] r();

    l7.c_2 t();

    l7.d u();

    i2.u_2 w();

    Rect m();

    byte[] n();

    String o();

    i2.u_2 getUrl();

    int getFormat();

    f2.k_2 x();
}
