/*
 * Produces the same MD5 lowercase hex digest as Md5.md5s, but it returns an empty string for null
 * or empty input before hashing.
 */
package com.cylavik.im.imsdk.utils;

import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    private static final String TAG = Md5Utils.class.getSimpleName();

    public static String toMd5(String plainText) {
        // TextUtils.isEmpty is true for null and "", so those return "" without hashing.
        // Whitespace-only input is still hashed.
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        String toMD5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");

            for (int offset = 0; offset < b.length; offset++) {
                // Converts the signed byte to 0..255 and pads it to two hex digits; for example,
                // -16 becomes 240, which is "f0", and 5 becomes "05".
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            toMD5 = buf.toString();

            String str = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            // On failure the digest stays "" and the error is only logged.
            Log.printErrStackTrace(TAG, e, "");
        }
        return toMD5;
    }
}
