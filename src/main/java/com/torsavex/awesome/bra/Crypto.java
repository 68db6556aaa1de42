package com.torsavex.awesome.bra;

/**
 * Implementations write into a caller-supplied output array, so callers size it with
 * getOutputLength first.
 */
public interface Crypto {
    /**
     * Encrypt input byte array and store result to output.
     *
     * @param input
     * @param output
     * @return output written valid length
     * @throws VsException
     */
    int encrypt(byte[] input, byte[] output) throws VsException;

    /**
     * Returns that output size filed byte array being return {@link Crypto#encrypt(byte[], byte[])}
     * or {@link Crypto#decrypt(byte[], byte[])}.
     *
     * @param cryptoMode Cipher.Encrypt_Mode or Cipher.Decrypt_Mode
     * @return output byte array size
     */
    int getOutputLength(int cryptoMode, int inputLength);

    /**
     * Returns the number of valid bytes written to output, which may be fewer than its length.
     */
    int decrypt(byte[] input, byte[] output) throws VsException;
}
