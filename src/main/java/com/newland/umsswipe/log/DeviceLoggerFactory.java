package com.newland.umsswipe.log;

/**
 * Gives the reader driver classes their logger.
 */
public final class DeviceLoggerFactory {

    private DeviceLoggerFactory() {
    }

    public static MyDeviceLogger getLogger(String name) {
        return new MyDeviceLogger(name);
    }
}
