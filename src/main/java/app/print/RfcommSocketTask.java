/*
 * Creates an RFCOMM BluetoothSocket to the given device for the activity's printerUuid service
 * record, choosing the kind by mode: mode 0 requests an insecure socket and any other mode a
 * secure one. The socket is only created and returned, not connected, and any exception from
 * creation is rethrown unchanged through sneakyThrow.
 */
package app.print;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import app.print.task.ResultTask;

import com.boothworksapp.receipt.MainActivity;

import java.util.UUID;

public final class RfcommSocketTask implements ResultTask {
    public final MainActivity activity;
    public final int mode;
    public final BluetoothDevice device;

    public RfcommSocketTask(BluetoothDevice bluetoothDevice, MainActivity mainActivity, int mode) {
        super();
        this.mode = mode;
        this.device = bluetoothDevice;
        this.activity = mainActivity;
    }

    @Override
    public final Object execute() {
        try {
            switch(this.mode) {
                case 0: {
                    UUID uuid = this.activity.printerUuid;
                    // Insecure RFCOMM sockets skip authentication and encryption of the link.
                    BluetoothSocket socket = this.device.createInsecureRfcommSocketToServiceRecord(uuid);
                    // Null check: a null socket raises NullPointerException, which the catch below
                    // rethrows as is.
                    socket.getClass();
                    return socket;
                }
                default: {
                    UUID uuid = this.activity.printerUuid;
                    BluetoothSocket socket = this.device.createRfcommSocketToServiceRecord(uuid);
                    socket.getClass();
                    return socket;
                }
            }
        }
        catch(Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
            // return-path check.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked IOException without declaring it on execute()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
