/*
 * XOR-masks byte arrays in place, wraps streams in DecryptedInputStream, and hex-encodes MD5
 * digests. The XOR key is mask_1 + mask_2, read on every call, so reassigning either public mask
 * changes all later decoding.
 */
package com.torsavex.awesome.gzflexbox.util;

import com.torsavex.awesome.gzflexbox.DecryptedInputStream;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtil {

    private static final String TAG = "FileUtil";
    public static int mask_1 = 100;
    public static int mask_2 = 0x1B;
    private static final char[] DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static byte decodeByte(byte b) {
        return (byte) (b ^ (mask_1 + mask_2));
    }

    public static void decodeBytes(byte[] buffer) {
        if (buffer == null) return;
        decodeBytes(buffer, 0, buffer.length);
    }

    public static InputStream decodeInputStream(InputStream is) {
        if (is == null) return null;
        return new DecryptedInputStream(is);
    }

    /**
     * Each byte becomes two characters, high nibble first, so 0xA5 gives "a5"; the 0xF0 and 0x0F
     * masks keep the indexes for negative bytes within 0..15.
     */
    public static char[] encodeHex(byte[] data) {
        final int l = data.length;
        final char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            out[j++] = DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS[0x0F & data[i]];
        }
        return out;
    }

    /**
     * Null or empty input, or a missing MD5 provider, yields ""; otherwise the result is a
     * 32-character lowercase hex string.
     */
    public static String md5(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            byte[] md5Bytes = messageDigest.digest();
            char[] result = encodeHex(md5Bytes);
            return new String(result);
        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    /**
     * Works in place with no range check, so a pos + count past the array end throws after the
     * earlier bytes have already been changed.
     */
    public static void decodeBytes(byte[] bytes, int pos, int count) {
        for (int i = 0; i < count; i++) {
            bytes[pos + i] = decodeByte(bytes[pos + i]);
        }
    }
}
