// Stands in for the camera library's result value of a finished camera operation.
package r;

public class h0_2 {
}
