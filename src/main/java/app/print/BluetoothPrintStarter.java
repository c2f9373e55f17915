/*
 * Defers one Bluetooth ESC/POS print. It holds every argument of a single print request. When run
 * as a ResultTask, it hands them all to a BluetoothPrintTask on a new thread.
 */
package app.print;

import android.bluetooth.BluetoothAdapter;

import app.print.task.ResultTask;

import kotlin.Unit;

import com.boothworksapp.receipt.MainActivity;

import java.util.List;

import results.MethodResult;

public final class BluetoothPrintStarter implements ResultTask {
    public final BluetoothAdapter adapter;
    public final String address;
    public final List bytes;
    public final boolean forceLongPrint;
    public final MainActivity activity;
    public final int chunkSizeBytes;
    public final MethodResult callback;

    public BluetoothPrintStarter(BluetoothAdapter bluetoothAdapter, String address, List list, boolean forceLongPrint, MainActivity mainActivity, int chunkSizeBytes, MethodResult methodResult) {
        this.adapter = bluetoothAdapter;
        this.address = address;
        this.bytes = list;
        this.forceLongPrint = forceLongPrint;
        this.activity = mainActivity;
        this.chunkSizeBytes = chunkSizeBytes;
        this.callback = methodResult;
    }

    @Override
    public final Object execute() {
        // Each call starts a fresh thread, so the Bluetooth work never runs on the caller's
        // thread. execute returns Unit at once, so any outcome must come through the callback
        // handed to the task.
        new Thread(new BluetoothPrintTask(this.adapter, this.address, this.bytes, this.forceLongPrint, this.activity, this.chunkSizeBytes, this.callback)).start();
        return Unit.INSTANCE;
    }
}
