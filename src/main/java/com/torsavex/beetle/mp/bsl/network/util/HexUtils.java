package com.torsavex.beetle.mp.bsl.network.util;

/**
 * Hex text of byte arrays, as used for request signatures.
 */
public final class HexUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }

    /**
     * Two lower-case hex digits per byte, e.g. {0x0f, (byte) 0xa0} gives "0fa0"; null gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xff;
            out[i * 2] = HEX_DIGITS[v >>> 4];
            out[i * 2 + 1] = HEX_DIGITS[v & 0x0f];
        }
        return new String(out);
    }
}
