// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.bluetooth;

import com.newland.mtype.DeviceConnParams;

/**
 * Bluetooth connection to the device with the given address.
 */
public class BlueToothV100ConnParams implements DeviceConnParams {

    private final String address;

    public BlueToothV100ConnParams(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int a() {
        return 0;
    }
}
