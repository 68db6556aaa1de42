package com.torsavex.galaxy.bra;

/**
 * Symmetric byte-array cipher. Callers size the output buffer with outputLength before calling
 * encrypt or decrypt.
 */
public interface Crypto {

    /**
     * Returns the output size
     *
     * @param mode   indicates either for encryption (mode=1) or for decrypt (mode=2) mode
     * @param length input size
     * @return resultant length decision.
     */
    public int outputLength(int mode, int length);

    /**
     * Encrypt
     *
     * @param input  original data
     * @param output encrypted data
     * @return size of encrpted data
     */
    public int encrypt(byte[] input, byte[] output) throws VsException;

    /**
     * Decrypt
     *
     * @param input  encrypted data
     * @param output original data
     * @return size of original data
     */
    public int decrypt(byte[] input, byte[] output) throws VsException;

}
