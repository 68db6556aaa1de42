package com.chinaums.mposplugin.net;

/**
 * The server session expired; the user must start again.
 */
public class NoSessionException extends Exception {

    public NoSessionException(String message) {
        super(message);
    }
}
