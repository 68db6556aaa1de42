/*
 * Computes lowercase hex MD5 digests of a string or of a file's contents. md5String hashes the
 * string's bytes in the platform default charset and builds the hex by hand. md5File streams the
 * file through a DigestInputStream and turns the result into hex with toHex. When MD5 is
 * unavailable, the string form returns an empty string and the file form returns null.
 */
package com.torsavex.awesome.utils.encrypt;

import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {

    private static final String tag = MD5Util.class.getSimpleName();

    private MD5Util() {
        throw new AssertionError();
    }

    /**
     * 获取一个string的md5
     */
    public static String md5String(String str) {
        byte[] digest;
        String md5Str = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            digest = md.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                // Bytes are signed, so adding 256 maps -1 to 255, giving "ff". Values below 16 get
                // a leading zero, so 10 becomes "0a" and every byte stays two digits.
                int b = digest[i];
                if (b < 0)
                    b += 256;
                if (b < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(b));
            }
            md5Str = sb.toString();
            md5Str = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.e(tag, e.getMessage(), e);
        }
        return md5Str;
    }

    /**
     * 获取一个文件的md5
     * @param path md5文件路径
     * @throws IOException
     */
    public static String md5File(String path) throws IOException {

        MessageDigest digest;
        FileInputStream fis = null;
        DigestInputStream dis = null;
        byte[] buffer = new byte[1024 * 256];
        int read;

        try {
            digest = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(path);
            dis = new DigestInputStream(fis, digest);
            while ((read = dis.read(buffer)) > 0) ;
            digest = dis.getMessageDigest();
            String strMd5 = toHex(digest.digest());
            return strMd5;
        } catch (NoSuchAlgorithmException e) {
        } finally {
            // Each close is guarded separately, so a failure on one still lets the other run.
            try {
                dis.close();
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }
            try {
                fis.close();
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }
        }
        return null;
    }

    /**
     * Takes the raw bytes from the digest and formats them correct.
     *
     * @param bytes the raw bytes from the digest.
     * @return the formatted bytes.
     */
    private static String toHex(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] buff = new char[bytes.length * 2];
        int c = 0;
        for (byte b : bytes) {
            // Masking after the shift keeps just the high nibble despite sign extension, so 0xAB
            // gives 'a' then 'b'.
            buff[c++] = hexDigits[(b >>> 4) & 0x0f];
            buff[c++] = hexDigits[b & 0x0f];
        }
        return new String(buff);
    }


}
