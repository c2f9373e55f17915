package app.print;

import com.boothworksapp.receipt.MainActivity;

import app.print.task.ResultTask;

import util.ChunkCounter;

import channel.MethodResult;

import java.util.Map;

import core.KeyValue;
import core.UnitValue;

import collections.MapBuilder;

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
      KeyValue[] entries = new KeyValue[]{new KeyValue("bytesWritten", Integer.valueOf(this.data.length)), new KeyValue("chunksWritten", Integer.valueOf(this.counter.count))};
      Map result = MapBuilder.of(entries);
      this.callback.success(result);
      return UnitValue.INSTANCE;
   }
}
