// Stands in for the camera library's read-only options bundle.
package x;

import java.util.HashMap;

public class x1_2 {
    public final HashMap a;

    public x1_2(HashMap options) {
        this.a = options;
    }

    public Object f(f_2 option, Object defaultValue) {
        return this.a.containsKey(option) ? this.a.get(option) : defaultValue;
    }

    public static x1_2 v(x1_2 config) {
        return new x1_2(new HashMap(config.a));
    }
}
