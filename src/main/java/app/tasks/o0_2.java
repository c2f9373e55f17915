package app.tasks;

/** A capture-result listener: its completer b answers once the checker a accepts a result. */
public final class o0_2 {
	public final f2.e_2 a;
	public final z0.h_2 b = new z0.h_2();

	public o0_2(f2.e_2 checker) {
		a = checker;
	}
}
