// Stands in for the camera library's use case config builder.
package x;

public interface a3_2 {
    t1_2 f();

    b3_2 g();
}
