// Stands in for a camera library resource released when done with.
package cam;

public final class Resource {
    public boolean released;

    public void release() {
        released = true;
    }
}
