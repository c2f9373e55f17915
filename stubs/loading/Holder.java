// Stands in for the media library's loader callback holder: the object it calls back (owner).
package loading;

public final class Holder {
    public final Object owner;

    public Holder(Object owner) {
        this.owner = owner;
    }
}
