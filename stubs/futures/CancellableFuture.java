// Stands in for a cancellable future of the camera library.
package futures;

import java.util.concurrent.CompletableFuture;

public class CancellableFuture extends CompletableFuture<Object> {
}
