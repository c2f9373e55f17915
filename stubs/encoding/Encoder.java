// Stands in for the camera library's encoder.
package encoding;

public final class Encoder {
    public boolean released;

    public void release() {
        released = true;
    }
}
