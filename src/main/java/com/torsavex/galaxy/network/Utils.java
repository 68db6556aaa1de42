/*
 * Returns the lowercase hex MD5 digest of a string, or an empty string if the MD5 algorithm is
 * unavailable.
 */
package com.torsavex.galaxy.network;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Utils {

    static String md5(String content) {
        String ret = "";
        try {
            MessageDigest alga = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text is hashed in that
            // encoding.
            alga.update(content.getBytes());
            byte[] digesta = alga.digest();
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < digesta.length; offset++) {
                int i = digesta[offset];
                // Maps signed bytes into 0..255 and pads values under 16 to two digits, so 10
                // becomes 0a and -1 becomes ff.
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            ret = buf.toString();
            ret = buf.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return ret;
    }
}
