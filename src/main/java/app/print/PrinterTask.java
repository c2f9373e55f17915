/*
 * Bundles several unrelated deferred actions behind one ResultTask, choosing the action by the
 * integer mode fixed at construction and casting the untyped payload and target to whatever that
 * mode needs. Modes 0 and 1 report a caught exception to a MethodResult as an error, mode 2 lists
 * bonded Bluetooth devices as name/address maps, and every other mode checks a camera's available
 * stream use cases against a list of requested streams and returns a Boolean. Callers must pair
 * each mode with matching payload and target types, since a mismatch surfaces only as a
 * ClassCastException inside execute().
 */
package app.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import app.print.task.ResultTask;

import results.MethodResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.tasks.CameraRequest;

import camera.CharacteristicsReader;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import config.CameraStream;

public final class PrinterTask implements ResultTask {
    /**
     * mode selects the branch in execute(); payload and target hold that branch's inputs and are
     * only typed once the switch casts them.
     */
    public final int mode;
    public final Object payload;
    public final Object target;

    /**
     * Fixes mode 2, so execute() lists this adapter's bonded devices into result.
     */
    public PrinterTask(BluetoothAdapter adapter, MethodResult result) {
        super();
        this.mode = 2;
        this.payload = adapter;
        this.target = result;
    }

    @Override
    public final Object execute() {
        Object payload = this.payload;
        boolean allSupported = false;
        Object target = this.target;
        switch(this.mode) {
            case 0: {
                ((MethodResult)target).error("invalid_address", "Printer Bluetooth address is invalid.", ((IllegalArgumentException)payload).getMessage());
                return Unit.INSTANCE;
            }
            case 1: {
                MethodResult methodResult = (MethodResult)target;
                String message = ((IOException)payload).getMessage();
                // IOException.getMessage() can be null, so a fixed fallback message is sent in
                // that case.
                methodResult.error("print_failed", (message == null ? "Bluetooth print failed." : message), null);
                return Unit.INSTANCE;
            }
            case 2: {
                BluetoothAdapter bluetoothAdapter = (BluetoothAdapter)payload;
                MethodResult methodResult = (MethodResult)target;
                try {
                    Iterable<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                    // Null check: if the adapter returns no set, this throws NullPointerException,
                    // which the SecurityException handler below does not catch.
                    bondedDevices.getClass();
                    // Presizes the list to the set's size, or to 10 if the iterable is not a
                    // Collection.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(bondedDevices, 10));
                    for(BluetoothDevice device: bondedDevices) {
                        String name = device.getName();
                        // A null name is first turned into an empty string so the blank check
                        // below also catches it; for example, a device named null or "  " is
                        // listed as "Unknown printer".
                        if(name == null) {
                            name = "";
                        }
                        if(StringsKt.isBlank(name)) {
                            name = "Unknown printer";
                        }
                        arrayList.add(MapsKt.mapOf(new Pair[]{new Pair("name", name), new Pair("address", device.getAddress())}));
                    }
                    methodResult.success(CollectionsKt.sortedWith(arrayList, new DeviceNameComparator(0)));
                }
                catch(SecurityException ignored) {
                    methodResult.error("missing_permission", "Bluetooth printer permission is not granted.", null);
                }
                return Unit.INSTANCE;
            }
            default: {
                CameraRequest cameraRequest = (CameraRequest)target;
                List list = (List)payload;
                CharacteristicsReader reader = cameraRequest.reader;
                reader.getClass();
                // Stream use cases are only queried from API 33; on older devices, or when the
                // camera reports none, allSupported stays false.
                if(Build.VERSION.SDK_INT >= 33) {
                    long[] useCases = (long[])reader.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                    if(useCases != null && useCases.length != 0) {
                        HashSet hashSet = new HashSet();
                        // Each use case is boxed into a Long so it can be matched against each
                        // stream's useCase.value().
                        for(long useCase: useCases) {
                            hashSet.add(useCase);
                        }
                        // True only if every requested stream's use case is available
                        Iterator iterator = list.iterator();
                        while(true) {
                            if(!iterator.hasNext()) {
                                allSupported = true;
                                break;
                            }
                            if(!hashSet.contains(((CameraStream)iterator.next()).useCase.value())) {
                                // allSupported is still false here, so the first unsupported
                                // stream ends the check with false; an empty request list reaches
                                // the break instead and yields true.
                                return allSupported;
                            }
                        }
                    }
                }
                return allSupported;
            }
        }
    }

    /**
     * General constructor; the caller supplies the mode together with a target and payload of the
     * types that mode's branch casts to.
     */
    public PrinterTask(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }
}
