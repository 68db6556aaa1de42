/*
 * Hashes a string with MD5 and returns the 32-character lowercase hex digest. If MD5 is
 * unavailable, it returns an empty string.
 */
package com.cylavik.im.imsdk.utils;

import com.tencent.mars.xlog.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {
    private static final String TAG = Md5.class.getSimpleName();

    public static String md5s(String plainText) {
        String s = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on it.
            md.update(plainText.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");

            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so adding 256 maps -1 to 255. A leading zero pads values below
                // 16, so each byte gives two hex digits; for example, 10 becomes "0a".
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            s = buf.toString();

            String str = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.printErrStackTrace(TAG, e, "");
        }
        return s;
    }
}
