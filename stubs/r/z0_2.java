// Stands in for the camera library's control with a pending mode (r_3) applied by L when it differs from the current one (I).
package r;

import java.util.concurrent.atomic.AtomicReference;

public class z0_2 {
    public final AtomicReference r_3 = new AtomicReference();
    public int mode;
    public int applied;

    public int I() {
        return this.mode;
    }

    public void L() {
        this.applied++;
    }
}
