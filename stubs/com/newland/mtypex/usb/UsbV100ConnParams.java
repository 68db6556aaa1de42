// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.usb;

import com.newland.mtype.DeviceConnParams;

/**
 * USB cable connection to the device.
 */
public class UsbV100ConnParams implements DeviceConnParams {

    @Override
    public int a() {
        return 1;
    }
}
