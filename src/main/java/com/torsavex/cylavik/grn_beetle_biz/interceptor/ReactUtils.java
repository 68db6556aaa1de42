/*
 * Two static helpers: one checks that text holds only printable ASCII characters or tabs, and the
 * other returns a lowercase hex MD5 digest of a string.
 */
package com.torsavex.cylavik.grn_beetle_biz.interceptor;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ReactUtils {
    /**
     * Null or empty text fails. Any char below 32 other than tab (9) fails, as does any char from
     * 127 up, so a\tb passes while a\nb and é do not.
     */
    static boolean checkNameAndValue(String text) {
        if (TextUtils.isEmpty(text)) return false;
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if ((c <= 31 && c != 9)
                    || c >= 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes the string's bytes in the platform default charset and writes each byte as two
     * lowercase hex digits, giving 32 characters; byte -1 becomes 255 and then ff, and byte 10
     * becomes 0a. Returns an empty string if MD5 is unavailable, and a null argument throws
     * NullPointerException.
     */
    static String md5s(String ss) {
        String re_md5 = new String();
        try {
            //生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            //计算后获得字节数组
            md.update(ss.getBytes());
            byte[] b = md.digest();
            //把数组每一字节换成16进制连成md5字符串
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                int i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            re_md5 = buf.toString();
            re_md5 = buf.toString();

        } catch (NoSuchAlgorithmException e) {

        }
        return re_md5;
    }
}
