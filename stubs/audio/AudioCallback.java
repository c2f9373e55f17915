// Stands in for the audio stream's callback, which knows the audio source it serves.
package audio;

public class AudioCallback {
    public final Object source;

    public AudioCallback(Object source) {
        this.source = source;
    }
}
