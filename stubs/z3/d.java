// Stands in for the media library's subtitle decoder.
package z3;

public interface d {
	void a(long positionUs);

	void b(long outputStartTimeUs);

	Object d();

	void e(h_2 buffer);

	Object c();

	void flush();

	void release();
}
