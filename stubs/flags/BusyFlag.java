// Stands in for an object marked busy while its work runs.
package flags;

public class BusyFlag {
    public volatile boolean busy;
}
