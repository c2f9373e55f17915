// Stands in for the camera library's capture-result checker, picked by kind.
package f2;

public final class e_2 {
	public final int kind;

	public e_2(int kind) {
		this.kind = kind;
	}
}
