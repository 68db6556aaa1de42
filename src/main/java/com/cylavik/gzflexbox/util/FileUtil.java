/*
 * Decodes bytes by XOR with a shared mask, wraps streams in DecryptedInputStream, and builds
 * lowercase hex MD5 strings of byte arrays. Every array-decoding path goes through decodeByte, so
 * changing the mask fields changes all later decoding.
 */
package com.cylavik.gzflexbox.util;

import com.cylavik.gzflexbox.DecryptedInputStream;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Public and mutable: decodeByte reads both fields on every call, so the mask is their sum at
     * that moment. Because XOR undoes itself, the same mask both encodes and decodes.
     */
    public static int mask_1 = 100;
    public static int mask_2 = 27;

    public static byte decodeByte(byte value) {
        int mask = mask_1 + mask_2;
        return (byte) (value ^ mask);
    }

    public static void decodeBytes(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        decodeBytes(bytes, 0, bytes.length);
    }

    /**
     * Decodes in place over [start, start + len). An index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void decodeBytes(byte[] bytes, int start, int len) {
        for (int i = 0; i < len; i++) {
            bytes[start + i] = decodeByte(bytes[start + i]);
        }
    }

    public static InputStream decodeInputStream(InputStream in) {
        if (in == null) {
            return null;
        }

        return new DecryptedInputStream(in);
    }

    private static final char[] DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Each byte gives two chars, high nibble first. For byte 0xAB, (0xF0 & 0xAB) >>> 4 = 10 gives
     * 'a', and 0x0F & 0xAB = 11 gives 'b'.
     */
    public static char[] encodeHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        int i = 0;

        for (int j = 0; i < l; ++i) {
            out[j++] = DIGITS[(240 & data[i]) >>> 4];
            out[j++] = DIGITS[15 & data[i]];
        }

        return out;
    }

    public static String md5(byte[] resultBytes) {
        // Null or empty input returns the empty string, and so does a missing MD5 provider, so a
        // caller cannot tell these cases apart.
        if (resultBytes == null || resultBytes.length == 0) {
            return "";
        }

        String md5;

        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(resultBytes);

            byte[] digest = digester.digest();
            md5 = new String(encodeHex(digest));
        } catch (NoSuchAlgorithmException e) {
            md5 = "";
        }

        return md5;
    }
}
