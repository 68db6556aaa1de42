/*
 * Views a byte array through offset and length fields. length starts at 0 until a caller sets it.
 */
package com.torsavex.galaxy.bra;

public class ByteArrayWrapper {
    public int offset = 0;
    public int length;
    final byte[] data;

    ByteArrayWrapper(byte[] data) {
        this.data = data;
    }
}
