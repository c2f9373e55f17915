// Stands in for the media library's subtitle: cues by event time.
package z3;

import java.util.List;

public interface c_2 {
	/** The number of event times. */
	int l();

	/** The index of the first event after timeUs, or -1. */
	int b(long timeUs);

	long e(int index);

	/** The cues shown at timeUs. */
	List i(long timeUs);
}
