package com.torsavex.galaxy.bra;

/**
 * Base checked exception for this package.
 */
public class VsException extends Exception {

    /**
     * Creates a exception
     */
    public VsException() {
        super();
    }

    /**
     * @param detailMessage message
     */
    public VsException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * @param message   message
     * @param throwable throwable
     */
    public VsException(String message, Throwable throwable) {
        super(message, throwable);
    }

    /**
     * @param throwable throwable
     */
    public VsException(Throwable throwable) {
        super(throwable);
    }

}
