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

    public int getCode() {
        return code;
    }
}
