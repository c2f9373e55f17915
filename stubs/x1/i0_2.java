// Stands in for the media library's player listener; every callback does nothing unless overridden.
package x1;

import java.util.List;

public interface i0_2 {
	default void w(a0_2 metadata) {}

	default void q(e_2 value) {}

	default void C(z1.d value) {}

	default void g(c0_2 value) {}

	default void m(List cues) {}
}
