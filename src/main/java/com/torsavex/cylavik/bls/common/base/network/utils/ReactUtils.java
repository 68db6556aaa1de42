/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex digits, or "" if MD5 is
 * unavailable.
 */
package com.torsavex.cylavik.bls.common.base.network.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ReactUtils {
    static String md5Hex(String string) {
        String result = "";

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes());
            byte[] m = md5.digest();
            StringBuffer hexString = new StringBuffer("");

            for(int i = 0; i < m.length; ++i) {
                // Java bytes are signed, so adding 256 maps negative values to 128..255; for
                // example, byte -1 becomes 255 and is printed as "ff".
                int value = m[i];
                if (value < 0) {
                    value += 256;
                }

                // Values below 16 get a leading zero so that every byte takes two digits; for
                // example, 10 becomes "0a".
                if (value < 16) {
                    hexString.append("0");
                }

                hexString.append(Integer.toHexString(value));
            }

            result = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }

        return result;
    }
}
