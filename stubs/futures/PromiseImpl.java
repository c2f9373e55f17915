// Stands in for a promise handed back to the caller: resolve completes it once.
package futures;

import java.util.concurrent.CompletableFuture;

public class PromiseImpl extends CompletableFuture<Object> {
    public boolean resolve(Object value) {
        return complete(value);
    }
}
