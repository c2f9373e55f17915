package app.print;

import com.boothworksapp.receipt.MainActivity;

import app.print.task.ResultTask;

import util.ChunkCounter;

import results.MethodResult;

import java.util.Map;

import base.Pair2;
import base.Unit;

import collect.MapBuilder;

/**
 * Runs on the activity's handler and answers the callback with the byte count and the number of
 * chunks sent.
 */
public final class PrintResultReporter implements ResultTask {
   public final MethodResult callback;
   public final byte[] data;
   public final ChunkCounter counter;

   public PrintResultReporter(MethodResult callback, byte[] data, ChunkCounter counter) {
      this.callback = callback;
      this.data = data;
      this.counter = counter;
   }

   @Override
   public final Object execute() {
      int flag = MainActivity.initFlag;
      // bytesWritten is the full array length, not counting the header bytes.
      Pair2[] entries = new Pair2[]{new Pair2("bytesWritten", Integer.valueOf(this.data.length)), new Pair2("chunksWritten", Integer.valueOf(this.counter.count))};
      Map result = MapBuilder.mapOf(entries);
      this.callback.success(result);
      return Unit.INSTANCE;
   }
}
