// Stands in for the holder of a promise that is to be resolved once.
package completion;

import futures.PromiseImpl;

public class CompletionHolder {
    public PromiseImpl promise;

    public CompletionHolder(PromiseImpl promise) {
        this.promise = promise;
    }
}
