// Stands in for the media library's subtitle input buffer: flags l, time q.
package z3;

public class h_2 {
	public int l;
	public long q;

	public h_2(int bufferReplacementMode) {
	}

	public final void a(int flag) {
		l |= flag;
	}

	public final boolean d(int flag) {
		return (l & flag) == flag;
	}

	public void f() {
		l = 0;
		q = 0L;
	}
}
