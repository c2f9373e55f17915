// Stands in for the camera library's camera state registry, kept under its lock.
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Registry {
    public final Object lock = new Object();
    public final Map cameras = new HashMap();
    public final Set pending = new HashSet();
    public final List listeners = new ArrayList();
    public final Map openers = new HashMap();
    public int openCount;
}
