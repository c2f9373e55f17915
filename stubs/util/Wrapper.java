// Stand-in for the holder of one value that SystemServiceTask unwraps.
package util;

public final class Wrapper {
    public final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }
}
