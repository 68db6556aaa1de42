package com.torsavex.awesome.bra;

/**
 * A byte array of which only the first validLength bytes hold data; the array itself may be
 * larger (a reused buffer).
 */
public class ByteArrayWrapper {
    public final byte[] data;
    public int validLength;

    public ByteArrayWrapper(byte[] data, int validLength) {
        this.data = data;
        this.validLength = validLength;
    }
}
