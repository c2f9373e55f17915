// Stands in for the media player whose state a holds the playlist metadata R.
package e2;

public final class z_2 {
	public final State a = new State();

	public static final class State {
		public x1.a0_2 R;
	}
}
