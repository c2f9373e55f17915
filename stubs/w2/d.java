// Stands in for the camera library's list of device quirks, looked up by class.
package w2;

import java.util.List;

public final class d {
    public final List a;

    public d(List quirks) {
        this.a = quirks;
    }

    public Object g(Class quirkClass) {
        for (Object quirk : this.a) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
