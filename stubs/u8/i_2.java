// Stands in for the Kotlin listOf(vararg elements).
package u8;

import java.util.Arrays;
import java.util.List;

public final class i_2 {
	public static List b(Object[] elements) {
		return Arrays.asList(elements);
	}
}
