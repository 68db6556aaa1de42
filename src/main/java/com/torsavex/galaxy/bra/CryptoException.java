package com.torsavex.galaxy.bra;

/**
 * Failure raised by the crypto classes in this package.
 */
class CryptoException extends VsException {

    /**
     * Creates a exception
     */
    public CryptoException() {
        super();
    }

    /**
     * @param detailMessage message
     */
    public CryptoException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * @param message message
     * @param throwable throwable
     */
    public CryptoException(String message, Throwable throwable) {
        super(message, throwable);
    }

    /**
     * @param throwable throwable
     */
    public CryptoException(Throwable throwable) {
        super(throwable);
    }

}
