// Stands in for the media library's SEI reader: c holds the samples written to its outputs.
package j4;

import java.util.ArrayList;
import java.util.List;

public final class c0_2 {
	public final List c = new ArrayList();
}
