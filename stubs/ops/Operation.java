// Stands in for a running operation with its progress.
package ops;

public class Operation {
    public final Progress progress = new Progress();
}
