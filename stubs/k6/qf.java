// Stands in for the Kotlin listOf(element).
package k6;

import java.util.Collections;
import java.util.List;

public final class qf {
	public static List a(Object element) {
		return Collections.singletonList(element);
	}
}
