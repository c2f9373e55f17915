// Stands in for the media library's SEI consumer: takes a sample at a time.
package b2;

public interface w_2 {
	void g(long timeUs, a2.a0_2 sample);
}
