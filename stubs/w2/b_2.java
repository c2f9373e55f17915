// Stands in for the media library's decoder that owns pooled output buffers.
package w2;

import java.util.ArrayDeque;

public class b_2 {
	public final ArrayDeque<d2.f_2> availableOutputs = new ArrayDeque<>();

	/** Takes a released output back into the pool. */
	public void m(d2.f_2 output) {
		output.f();
		availableOutputs.add(output);
	}
}
