// Stands in for the camera library's audio stream work, picked by kind (3 closes the stream).
package audio;

public final class StreamTask implements Runnable {
    public final AudioStream stream;
    public final int kind;

    public StreamTask(AudioStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            stream.closed = true;
        }
    }
}
