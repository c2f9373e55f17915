// Stands in for the media library's decoder output buffer: flags l, time m, skip flag n.
package d2;

public abstract class f_2 {
	public int l;
	public long m;
	public boolean n;

	public void a(int flag) {
		l |= flag;
	}

	public void f() {
		l = 0;
	}

	/** Hands the buffer back to its owner. */
	public abstract void g();
}
