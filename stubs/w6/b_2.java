// Stands in for the profile installer's result callback.
package w6;

public interface b_2 {
    void v(int code, Object data);
}
