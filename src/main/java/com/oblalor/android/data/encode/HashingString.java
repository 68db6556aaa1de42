/*
 * Byte string with factory methods, lowercase hex output and MD5 digesting. wrap and fromString
 * reject null with IllegalArgumentException, and fromString encodes with the platform default
 * charset. md5 returns a new instance holding the 16 digest bytes, which toHex renders as 32
 * characters.
 */
package com.oblalor.android.data.encode;

import com.oblalor.android.utils.DLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashingString extends AbsString {
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final String TAG = HashingString.class.getSimpleName();

    HashingString(byte[] data) {
        super(data);
    }

    public static HashingString wrap(byte... bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("data == null");
        } else {
            return new HashingString(bytes);
        }
    }

    public static HashingString fromString(String text) {
        if (text == null) {
            throw new IllegalArgumentException("data == null");
        } else {
            return new HashingString(text.getBytes());
        }
    }

    public String toHex() {
        char[] chars = new char[this.data.length * 2];
        int pos = 0;

        byte[] bytes = this.data;
        int count = bytes.length;

        for (int index = 0; index < count; ++index) {
            int value = bytes[index];
            int next = pos + 1;
            char[] digits = HEX_DIGITS;
            // The shift sign-extends negative bytes, but masking with 15 keeps just the nibble:
            // byte -1 yields 15 for both digits, giving "ff".
            chars[pos] = digits[value >> 4 & 15];
            pos = next + 1;
            chars[next] = digits[value & 15];
        }

        return new String(chars);
    }

    public HashingString md5() {
        return this.digest("MD5");
    }

    private HashingString digest(String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            return wrap(messageDigest.digest(this.data));
        } catch (NoSuchAlgorithmException e) {
            DLog.error(TAG, e.getMessage());
            return this;
        }
    }

}
