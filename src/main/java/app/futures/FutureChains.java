/*
 * Thin static wrappers over Guava's Futures, with raw types, so callers chain and observe futures
 * in one place.
 */
package app.futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Chains futures. */
public final class FutureChains {
    /** A view of future whose cancelling leaves future running. */
    public static ListenableFuture nonCancelling(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }

    public static ListenableFuture transformAsync(ListenableFuture future, AsyncFunction function, Executor executor) {
        // function runs on executor once future succeeds. A failure or cancellation of future
        // passes to the result without calling it.
        return Futures.transformAsync(future, function, executor);
    }

    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        // callback runs on executor after future completes, through onSuccess or onFailure.
        Futures.addCallback(future, callback, executor);
    }
}
