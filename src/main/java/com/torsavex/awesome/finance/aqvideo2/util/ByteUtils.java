/*
 * Converts strings, ints and shorts to and from byte arrays. Every multibyte value is
 * little-endian (low byte first).
 */
package com.torsavex.awesome.finance.aqvideo2.util;

public class ByteUtils {

    public static byte[] toBytes(String str) {
        // Uses the platform default charset.
        return str.getBytes();
    }

    /**
     * Reads the first `length` bytes of `src` as pairs, low byte first, and ignores an odd
     * trailing byte. `length` must not exceed `src.length`. Example: bytes 0x34, 0x12 give the
     * short 0x1234.
     */
    public static short[] bytesToShorts(byte[] src, int length) {
        int n = length >> 1;
        short[] shorts = new short[n];
        for (int i = 0; i < n; i++) {
            shorts[i] = (short) (((src[2 * i] & 0xff) | ((src[2 * i + 1] & 0xff) << 8)));
        }
        return shorts;
    }

    /**
     * Returns a new array holding `byte1` followed by `byte2`. Neither argument may be null.
     */
    public static byte[] concat(byte[] byte1, byte[] byte2) {
        byte[] byteAll = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, byteAll, 0, byte1.length);
        System.arraycopy(byte2, 0, byteAll, byte1.length, byte2.length);
        return byteAll;
    }

    /**
     * Example: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
     */
    public static byte[] intToBytes(int i) {
        byte[] result = new byte[4];
        result[0] = (byte) ((i) & 0xFF);
        result[1] = (byte) ((i >> 8) & 0xFF);
        result[2] = (byte) ((i >> 16) & 0xFF);
        result[3] = (byte) ((i >> 24) & 0xFF);
        return result;
    }

    public static byte[] shortToBytes(short t) {
        byte[] data = new byte[2];
        data[0] = (byte) t;
        data[1] = (byte) (t >> 8);
        return data;
    }

}
