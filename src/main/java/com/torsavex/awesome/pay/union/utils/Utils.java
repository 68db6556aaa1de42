/*
 * Checks Bluetooth through the default BluetoothAdapter, and when the device has Bluetooth but it
 * is off, shows a tip and launches the system enable request.
 */
package com.torsavex.awesome.pay.union.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torsavex.awesome.pay.union.R;

public final class Utils {

    /**
     * Returns true only if an adapter exists and is enabled. When Bluetooth is off, this shows the
     * toast and starts the request but still returns false, so the caller must check again after
     * the user responds. With no adapter it returns false silently.
     */
    public static boolean ensureBluetoothEnabled(Context context) {
        if (isBluetoothAvailable()) {

            if(isBluetoothEnabled()) {
                return true;
            } else {
                Toast.makeText(context, context.getString(R.string.pay_bluetooth_disable_tip), Toast.LENGTH_LONG).show();
                requestBluetoothEnable(context);
                return false;
            }
        }
        return false;
    }

    public static boolean isBluetoothAvailable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null;
    }

    public static boolean isBluetoothEnabled() {
        // Any exception from the adapter is swallowed and reported as disabled.
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if(adapter != null) {
                return adapter.isEnabled();
            }
        } catch(Exception e) {
        }
        return false;
    }

    /**
     * Returns false whether or not the activity starts, and any failure to start it is swallowed.
     */
    public static boolean requestBluetoothEnable(Context context) {
        try {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.startActivity(intent);
        } catch (Exception e) {
        }
        return false;
    }
}
