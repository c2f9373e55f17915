// Stands in for the listenable future: a Future whose listeners run on an executor once it is answered.
package w6;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface d extends Future<Object> {
	void a(Runnable listener, Executor executor);
}
