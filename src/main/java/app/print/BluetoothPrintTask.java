/*
 * Sends a byte job to a Bluetooth printer and reports the outcome back through the activity's
 * handler. The list of numbers is turned into a byte array, and the activity opens a socket to the
 * device at the given address. The bytes then go out in chunks of chunkSize, optionally preceded
 * by a reset-and-align header. Success posts a PrintResultReporter with the byte and chunk counts,
 * while each expected failure type posts its own error task. The sleeps and socket I/O block the
 * calling thread for the whole job.
 */
package app.print;

import action.RunnableAction;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.boothworksapp.receipt.MainActivity;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Ref;

import results.MethodResult;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class BluetoothPrintTask implements Runnable {
   public final BluetoothAdapter adapter;
   /**
    * Elements are read as Numbers and only their low 8 bits are sent.
    */
   public final List data;
   public final String address;
   public final MethodResult callback;
   /**
    * Upper bound on bytes per write; the last chunk may be shorter.
    */
   public final int chunkSize;
   public final boolean forceHeader;
   public final MainActivity activity;

   public BluetoothPrintTask(BluetoothAdapter adapter, String address, List data, boolean forceHeader, MainActivity activity, int chunkSize, MethodResult callback) {
      this.adapter = adapter;
      this.address = address;
      this.data = data;
      this.forceHeader = forceHeader;
      this.activity = activity;
      this.chunkSize = chunkSize;
      this.callback = callback;
   }

   @Override
   public final void run() {
      try {
         try {
            BluetoothDevice device = this.adapter.getRemoteDevice(this.address);
            int size = this.data.size();
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
               // The cast truncates each value to one byte, so 200 is sent as 0xC8 and 256 as
               // 0x00. A null or non-Number element throws before any socket is opened, and the
               // outer catch rethrows it instead of reporting it to the callback.
               bytes[i] = (byte)((Number)this.data.get(i)).intValue();
            }

            // Forced or large jobs start with a header and get longer pauses.
            boolean sendHeader = this.forceHeader || size >= 65536;
            // Held in an IntRef so the reporter posted afterwards can read the final chunk count.
            Ref.IntRef counter = new Ref.IntRef();
            // Discovery is cancelled before connecting because an ongoing scan slows Bluetooth
            // connections.
            this.adapter.cancelDiscovery();
            BluetoothSocket socket = this.activity.openSocket(device);
            try {
               OutputStream out = socket.getOutputStream();
               try {
                  if (sendHeader) {
                     // ESC @, ESC a 0, LF
                     out.write(new byte[]{27, 64, 27, 97, 0, 10});
                     out.flush();
                     Thread.sleep(500L);
                  }
                  int offset = 0;
                  while (offset < size) {
                     // For example, 1000 bytes with chunkSize 256 are written as 256, 256, 256 and
                     // 232, which leaves counter at 4.
                     int length = Math.min(this.chunkSize, size - offset);
                     out.write(bytes, offset, length);
                     out.flush();
                     counter.element++;
                     offset += length;
                     Thread.sleep(20L);
                  }
                  // Keeps the socket open for 5 s after header jobs, or 350 ms otherwise, before
                  // it is closed.
                  Thread.sleep(sendHeader ? 5000L : 350L);
               } catch (Throwable writeError) {
                  if (out != null) {
                     try {
                        out.close();
                     } catch (Throwable closeError) {
                        ExceptionsKt.addSuppressed(writeError, closeError);
                     }
                  }
                  // The rethrow reaches the outer handler, which also closes the socket, so both
                  // resources are released on a failed write.
                  throw writeError;
               }
               if (out != null) {
                  out.close();
               }
            } catch (Throwable streamError) {
               try {
                  socket.close();
               } catch (Throwable closeError) {
                  ExceptionsKt.addSuppressed(streamError, closeError);
               }
               throw streamError;
            }
            socket.close();
            // Success is reported only after both the stream and the socket have been closed
            // without error.
            this.activity.handler.post(new RunnableAction(6, new PrintResultReporter(this.callback, bytes, counter)));
         } catch (IllegalArgumentException e) {
            // getRemoteDevice throws IllegalArgumentException for a malformed address.
            this.activity.handler.post(new RunnableAction(6, new PrinterTask(0, this.callback, e)));
         } catch (SecurityException e) {
            // A SecurityException, such as one caused by a missing Bluetooth permission, is
            // reported without the exception object.
            this.activity.handler.post(new RunnableAction(6, new SystemServiceTask(0, this.callback)));
         } catch (IOException e) {
            this.activity.handler.post(new RunnableAction(6, new PrinterTask(1, this.callback, e)));
         }
      } catch (Throwable undeclared) {
         // Anything else, including an InterruptedException from the sleeps, escapes run
         // unchecked.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows checked exceptions such as InterruptedException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
