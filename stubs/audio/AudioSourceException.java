// Stands in for the camera library's failure of an audio source.
package audio;

public final class AudioSourceException extends Exception {
    public AudioSourceException(String message) {
        super(message);
    }
}
