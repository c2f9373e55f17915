// Stands in for the camera library's target config options: the target's name and class.
package c0;

import x.f_2;

public final class n_2 {
    public static final f_2 b = new f_2("camerax.core.target.name");
    public static final f_2 c = new f_2("camerax.core.target.class");
}
