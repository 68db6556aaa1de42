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
