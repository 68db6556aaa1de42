/*
 * Copies a slice of a byte array. It returns an empty array when length is zero, and returns the
 * original array itself, not a copy, when the slice covers all of it.
 */
package com.torsavex.galaxy.bra;

final class ArrayUtils {
    public static byte[] copyOfRange(byte[] original, int from, int length) {
        if (length == 0)
            return new byte[0];
        if (from == 0 && length == original.length) {
            return original;
        }

        byte[] copy = new byte[length];
        System.arraycopy(original, from, copy, 0, length);
        return copy;
    }
}
