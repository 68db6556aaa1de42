/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
package com.cylavik.im.livechat.utils;

import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final String TAG = Md5Utils.class.getSimpleName();

    /**
     * Null or empty input returns "". Otherwise the result has 32 hex characters, or is "" if MD5
     * is unavailable. The bytes come from getBytes(), so they depend on the platform default
     * charset.
     */
    public static String toMd5(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String result = "";
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            byte[] bytes = md5.digest();
            int i = 0;
            StringBuffer buf = new StringBuffer("");
            for (byte aByte : bytes) {
                i = aByte;
                if (i < 0) {
                    // Makes the signed byte unsigned, e.g. -1 becomes 255, which prints as "ff".
                    i += 256;
                }
                if (i < 16) {
                    // Pads values below 16 to two digits, e.g. 10 becomes "0a" rather than "a".
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.printErrStackTrace(TAG, e, "");
        }

        return result;
    }
}
