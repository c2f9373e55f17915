/*
 * Answers a pending method call with a two-entry map describing a finished print job.
 */
package app.print;

import app.print.task.ResultTask;

import kotlin.jvm.internal.Ref;

import results.MethodResult;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class PrintResultReporter implements ResultTask {
   public final MethodResult callback;
   public final byte[] data;
   public final Ref.IntRef counter;

   public PrintResultReporter(MethodResult callback, byte[] data, Ref.IntRef counter) {
      this.callback = callback;
      this.data = data;
      this.counter = counter;
   }

   @Override
   public final Object execute() {
      // chunksWritten is read when execute runs, not when the reporter is built. For example, a
      // 1000-byte job sent in 256-byte chunks yields {bytesWritten=1000, chunksWritten=4}.
      Pair[] entries = new Pair[]{new Pair("bytesWritten", Integer.valueOf(this.data.length)), new Pair("chunksWritten", Integer.valueOf(this.counter.element))};
      Map result = MapsKt.mapOf(entries);
      this.callback.success(result);
      return Unit.INSTANCE;
   }
}
