// Stands in for the camera library's stream-sharing use case.
package l0;

public final class e_2 {
}
