// Stands in for the camera library's observable over a live value: the value's observers and its own listeners.
package core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Observable {
    public final State state = new State();
    public final Set listeners = new HashSet();

    public static final class State {
        public final ArrayList observers = new ArrayList();
    }
}
