// Stands in for the camera library's stream-sharing config, built over an options bundle.
package l0;

import x.x1_2;

public final class f_2 implements x.b3_2 {
    public final x1_2 a;

    public f_2(x1_2 options) {
        this.a = options;
    }
}
