// Stands in for the profile installer's diagnostic callback.
package p5;

public interface b_2 {
    void s();
}
