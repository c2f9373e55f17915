// Stands in for the camera library's provider of encoder input buffers.
package encoding;

public final class BufferProvider {
}
