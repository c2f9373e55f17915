// Stands in for the camera library's camera selection: the items it picks.
package config;

import java.util.Collection;

public final class Selection {
    public final Collection items;

    public Selection(Collection items) {
        this.items = items;
    }
}
