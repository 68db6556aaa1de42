/*
 * Computes MD5 digests of strings and files and returns them as 32-character lowercase hex.
 * toFileMD5 streams the file through a DigestInputStream, while toMD5 hashes the string's bytes in
 * one call.
 */
package com.torsavex.crm.tech.utils.encrypt;

import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具类
 *
 */
public final class MD5Util {
    private static final String TAG = "MD5Util";
    /**
     * MD5加密算法
     */
    private static final String MD5 = "MD5";

    /**
     * 十六进制字符
     */
    private static final char[] chars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 禁止实例化
     */
    private MD5Util() {
        throw new AssertionError();
    }

    /**
     * @param byteArray
     * @term 将二进制转16进制
     */
    private static String byteArrayToHex(byte[] byteArray) {
        char[] resultCharArray = new char[byteArray.length * 2];
        int index = 0;
        for (byte b : byteArray) {
            // >>> 4 on the sign-extended byte plus & 0xf still yields the high nibble: -1 gives 15
            // and 15, i.e. "ff".
            resultCharArray[index++] = chars[b >>> 4 & 0xf];
            resultCharArray[index++] = chars[b & 0xf];
        }
        return new String(resultCharArray);
    }

    /**
     * @param filePath
     * @return String
     * @throws IOException
     * @term 获取指定文件的MD5值
     */
    public static String toFileMD5(String filePath) throws IOException {
        DigestInputStream digestInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            MessageDigest md = MessageDigest.getInstance(MD5);
            fileInputStream = new FileInputStream(filePath);
            digestInputStream = new DigestInputStream(fileInputStream, md);

            // read的过程中进行MD5处理，直到读完文件
            byte[] buffer = new byte[256 * 1024];
            // Reading alone feeds the digest. The loop ends at end of file, where read returns -1.
            while (digestInputStream.read(buffer) > 0) {
            }
            md = digestInputStream.getMessageDigest();
            // digest() also resets md.
            byte[] resultByteArray = md.digest();
            return byteArrayToHex(resultByteArray);
        } catch (NoSuchAlgorithmException e) {
            // Returns null if MD5 is unavailable. IOException from opening or reading propagates
            // after the finally block.
            return null;
        } finally {
            // Each close is wrapped separately, so a failure in either, including a null stream
            // when opening failed, is only logged.
            try {
                digestInputStream.close();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }

            try {
                fileInputStream.close();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * @param str
     * @term 将指定的串转为MD5码
     */
    public static String toMD5(String str) {
        String encryStr = "";
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance(MD5);
            // getBytes uses the platform default charset. A null str throws a NullPointerException
            // that is not caught.
            md5.update(str.getBytes());
            byte[] b = md5.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so negatives are shifted into 0..255, e.g. -1 becomes 255,
                // which prints "ff".
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                // Values below 16 get a leading zero so every byte is two characters, e.g. 5
                // prints "05".
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            encryStr = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // The result is "" when MD5 is unavailable.
        return encryStr;
    }
}
