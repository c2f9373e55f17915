// Stands in for a view controller; counts its refreshes.
package ui;

public class Controller {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
