// Stands in for the camera library's config option, named by its id.
package x;

public final class f_2 {
    public final String a;

    public f_2(String id) {
        this.a = id;
    }
}
