/*
 * Wraps a byte array, built from raw bytes or from a String's default-charset bytes, and can
 * replace it with its MD5 digest or render it as lowercase hex. So ofString(s).md5().hex() gives
 * the MD5 as 32 hex characters. Equality, hashing and ordering come from AbsStringUtil and compare
 * the wrapped bytes.
 */
package com.torsavex.awesome.utils.text;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashingStringUtil extends AbsStringUtil {

    private static final String tag = HashingStringUtil.class.getSimpleName();

    HashingStringUtil(byte[] data) {
        super(data);
    }

    /**
     * Returns a byte string equal to {@code data}.
     */
    public static HashingStringUtil ofBytes(byte... data) {
        // The array is wrapped, not copied, so later writes to it change this value.
        if (data == null) throw new IllegalArgumentException("data == null");
        return new HashingStringUtil(data);
    }


    public static HashingStringUtil ofString(String string) {
        if (string == null) throw new IllegalArgumentException("data == null");
       return new HashingStringUtil (string.getBytes());
    }

    /**
     * Returns the 128-bit MD5 hash of this byte string.
     */
    public HashingStringUtil md5() {
        return digest3("MD5");
    }




    private HashingStringUtil digest3(String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            return ofBytes(messageDigest.digest(data));
        } catch (NoSuchAlgorithmException e) {
            return this;
        }
    }



    /**
     * Returns this byte string in hexadecimal notation.
     */
    public String hex() {
        char[] result = new char[data.length * 2];
        int c = 0;
        for (byte b : data) {
            // The shift sign-extends negative bytes, but the mask keeps only four bits, so 0x9F
            // yields '9' then 'f'.
            result[c++] = hexDigits[(b >> 4) & 0xf];
            result[c++] = hexDigits[b & 0xf];
        }
        return new String(result);
    }

    private static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };


}
