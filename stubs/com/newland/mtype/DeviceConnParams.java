// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype;

/**
 * How a device is reached. a(): the connection type, 0 = Bluetooth (battery powered), 1 = USB.
 */
public interface DeviceConnParams {

    int a();
}
