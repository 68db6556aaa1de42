/*
 * Contract for an encoder: it writes byte data as short samples, sizes the result, and writes
 * silence.
 */
package com.dorsaza.robert.comm.encode;

public abstract class Encoder {

    public abstract int encode(short[] samples, int offset, byte[] data, int bytes);

    public abstract int sizeOf(byte[] data);

    public abstract int fillSilence(short[] samples, int offset, int amount);
}
