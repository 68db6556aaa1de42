// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype;

/**
 * A device call failed.
 */
public class DeviceRTException extends RuntimeException {

    /** The device's error code (negative); 0 when none was given. */
    private final int code;

    public DeviceRTException(String message) {
        super(message);
        this.code = 0;
    }

    public DeviceRTException(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }

    public DeviceRTException(int code, String message) {
        super(message);
        this.code = code;
    }

    public DeviceRTException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
