// Stands in for the capture session's updater; counts its updates.
package capture;

public class SessionUpdater {
    public int updates;

    public void update() {
        updates++;
    }
}
