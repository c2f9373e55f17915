// Stands in for the camera library's audio source: its state, buffer provider, stream and speed.
package audio;

import encoding.BufferProvider;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MicSource {
    public final Monitor monitor = new Monitor();
    public AudioState state = AudioState.CONFIGURED;
    public BufferProvider bufferProvider;
    public AudioStream stream;
    public double speed = 1.0;

    public MicSource(AudioStream stream) {
        this.stream = stream;
    }

    public void setBufferProvider(BufferProvider provider) {
        bufferProvider = provider;
    }

    public void setState(AudioState state) {
        this.state = state;
    }

    public void closeStream() {
        stream = null;
    }

    public static final class Monitor {
        public final AtomicBoolean stopped = new AtomicBoolean();
    }
}
