package com.torsavex.awesome.bra;

/**
 * Byte helpers for the bra store: keys and hashes are kept as hex text.
 */
final class Utils {

    private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();

    private Utils() {
    }

    /**
     * Hex text of length bytes from offset; lowerCase picks the digit case.
     */
    static String toHexString(byte[] bytes, int offset, int length, boolean lowerCase) {
        char[] digits = lowerCase ? HEX_LOWER : HEX_UPPER;
        char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            int v = bytes[offset + i] & 0xFF;
            out[i * 2] = digits[v >>> 4];
            out[i * 2 + 1] = digits[v & 0x0F];
        }
        return new String(out);
    }
}
