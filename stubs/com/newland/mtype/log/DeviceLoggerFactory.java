// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.log;

/**
 * Gives the driver classes their logger.
 */
public final class DeviceLoggerFactory {

    private DeviceLoggerFactory() {
    }

    public static DeviceLogger getLogger(Class<?> owner) {
        return new DeviceLogger(owner.getSimpleName());
    }

    /** Obfuscated name of getLogger. */
    public static DeviceLogger a(Class<?> owner) {
        return getLogger(owner);
    }
}
