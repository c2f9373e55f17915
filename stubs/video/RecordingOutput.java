// Stands in for a recording's output; counts its updates.
package video;

public class RecordingOutput {
    public int updates;

    public void update() {
        updates++;
    }
}
