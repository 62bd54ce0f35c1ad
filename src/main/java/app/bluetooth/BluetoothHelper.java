/*
 * Static helpers over the default Bluetooth adapter: list bonded devices, report whether the radio
 * is on, ask the user to turn it on, and open an RFCOMM client socket. The printer dialog uses
 * them to fill its device list and to connect before printing.
 */
package app.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BluetoothHelper {
    public static List<BluetoothDevice> getPairedDevices() {
        List<BluetoothDevice> deviceList = new ArrayList<>();
        // Copies the bonded set into a new list, so callers get indexed access; an empty set gives
        // an empty list.
        Set<BluetoothDevice> pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (pairedDevices.size() > 0) {
            Iterator<BluetoothDevice> it = pairedDevices.iterator();
            while (it.hasNext()) {
                deviceList.add(it.next());
            }
        }
        return deviceList;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter, as on hardware without Bluetooth, counts as disabled.
        return adapter != null && adapter.isEnabled();
    }

    public static void requestBluetoothEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 666);
    }

    public static BluetoothSocket connectSocket(BluetoothDevice device) {
        BluetoothSocket socket = null;
        try {
            socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));

            socket.connect();
            return socket;
        } catch (IOException ioException) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            // On any IOException the half-open socket is closed, so callers get either a socket
            // that connected or null.
            return null;
        }
    }
}
