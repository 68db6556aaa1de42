// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.lcd;

/**
 * A screen colour as the device sends it: two bytes (ColorSerializer reads and writes it).
 */
public class Color {

    private final byte[] value;

    public Color(byte[] value) {
        this.value = value;
    }

    /** The two bytes written to the device; a copy, so the colour stays unchanged. */
    public byte[] toBytes() {
        byte[] tmp = new byte[value.length];
        System.arraycopy(value, 0, tmp, 0, value.length);
        return tmp;
    }
}
