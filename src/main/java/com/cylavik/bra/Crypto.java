/*
 * Encrypts and decrypts into a caller-sized output buffer and returns the number of bytes written.
 */
package com.cylavik.bra;

public interface Crypto {
  int getBufferSize(int mode, int size);
  int encrypt(byte[] in, byte[] out) throws VsException;
  int decrypt(byte[] in, byte[] out) throws VsException;
}
