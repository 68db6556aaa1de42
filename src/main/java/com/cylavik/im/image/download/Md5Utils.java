/*
 * Turns a string into its MD5 digest written as 32 lowercase hex characters, or returns an empty
 * string for empty input or when MD5 is unavailable.
 */
package com.cylavik.im.image.download;

import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final String TAG = Md5Utils.class.getSimpleName();

    /**
     * 生成32位md5值
     * @param string 对应一个字符串MD5转换
     * @return
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        String value = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            // Uses the platform's default charset, so the digest depends on how the text is
            // encoded there.
            md5.update(string.getBytes());
            byte[] b = md5.digest();// 16字节摘要
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so adding 256 makes them 0 to 255; for example -1 becomes
                // 255 and prints as "ff".
                i = b[offset];
                if (i < 0)
                    i += 256;
                // Values below 16 print as a single hex digit, so the leading 0 keeps every byte
                // at two characters, 10 giving "0a".
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            value = buf.toString();//32位十六进制字符串
        } catch (NoSuchAlgorithmException e) {
            Log.printErrStackTrace(TAG, e, "");
        }
        return value;
    }

}
