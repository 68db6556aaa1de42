package com.newland.mtype;

/**
 * A device call did not finish in time.
 */
public class ProcessTimeoutException extends RuntimeException {

    public ProcessTimeoutException(String message) {
        super(message);
    }
}
