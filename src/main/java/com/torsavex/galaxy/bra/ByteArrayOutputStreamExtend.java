/*
 * Copies the bytes written so far into a caller buffer without allocating. It throws if the buffer
 * is shorter than the count and otherwise returns the count.
 */
package com.torsavex.galaxy.bra;

import java.io.ByteArrayOutputStream;

public class ByteArrayOutputStreamExtend extends ByteArrayOutputStream {


    public synchronized int copyTo(byte[] buffer) {
        if (buffer.length < count) {
            throw new IllegalArgumentException("output short of " + count);
        }

        System.arraycopy(buf, 0, buffer, 0, count);
        return count;
    }
}
