// Stands in for the concurrent-futures completer: answers or fails its future l.
package z0;

public class h_2 {
	public final b0.m_2 l = new b0.m_2();

	public boolean b(Object value) {
		return l.b(value);
	}

	public boolean c(Throwable failure) {
		return l.c(failure);
	}
}
