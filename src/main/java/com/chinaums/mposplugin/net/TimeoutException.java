package com.chinaums.mposplugin.net;

/**
 * The server did not answer in time.
 */
public class TimeoutException extends Exception {

    public TimeoutException(String message) {
        super(message);
    }

    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
