package com.chinaums.mposplugin;

import android.bluetooth.BluetoothDevice;

/**
 * A card reader found by Bluetooth discovery: its name and address (identifier).
 */
public class BluetoothDeviceItem {

    public String name;
    public String identifier;

    public static BluetoothDeviceItem from(BluetoothDevice device) {
        BluetoothDeviceItem item = new BluetoothDeviceItem();
        if (device != null) {
            String name = null;
            try {
                name = device.getName();
            } catch (SecurityException e) {
                // no Bluetooth permission: the address stands for the device
            }
            item.identifier = device.getAddress();
            item.name = name != null ? name : item.identifier;
        }
        return item;
    }
}
