// Stands in for the camera library's mutable options bundle.
package x;

import java.util.HashMap;

public class t1_2 extends x1_2 {
    public t1_2() {
        super(new HashMap());
    }

    public void y(f_2 option, Object value) {
        this.a.put(option, value);
    }
}
