/*
 * Checked exception for encryption and decryption failures; its constructors pass the message and
 * cause straight to VsException.
 */
package com.cylavik.bra;

/**
 * Exception occurred during encrypt/decrypt payload data
 */
class CryptoException extends VsException {
    public CryptoException() {
    }

    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }

    public CryptoException(Throwable cause) {
        super(cause);
    }
}
