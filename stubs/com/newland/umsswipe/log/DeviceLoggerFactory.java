// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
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
