package com.newland.mtype;

/**
 * How a device is reached. a(): the connection type, 0 = Bluetooth (battery powered), 1 = USB.
 */
public interface DeviceConnParams {

    int a();
}
