/*
 * Checked exception for failures in the AES code; it extends VsException so callers of Crypto can
 * catch either type.
 */
package com.torsavex.awesome.bra;

class CryptoException extends VsException  {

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
