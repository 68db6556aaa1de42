package com.chinaums.mposplugin.net;

/**
 * The server answered with a system error: errorCode and message come from its reply.
 */
public class SystemException extends Exception {

    private final String errorCode;

    public SystemException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
