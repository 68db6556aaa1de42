/*
 * Computes MD5 digests as lowercase 32-character hex strings, from a string's bytes or from a
 * file's contents streamed in 256 KB chunks. Both use the JDK MessageDigest, keep no state between
 * calls, and the file path encodes its bytes through byteArrayToHex.
 */
package tech.cylavik.component.common.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {

    private MD5Utils() {

    }

    /**
     * Encodes s with the platform default charset before hashing, and a null s throws
     * NullPointerException. If MD5 is unavailable, the failure is logged and the empty string is
     * returned.
     */
    public static String toMD5(String s) {
        String result = "";
        try {
            //用此计算器可以用最少的代码实现MD5加密
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //将需要加密的字符串转化为字节存入
            digest.update(s.getBytes());

            //得到加密结果的字节数组
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer("");

            for (int i = 0; i < messageDigest.length; i++) {
                int num = messageDigest[i];
                // Bytes are signed, so adding 256 maps -1 to 255, which prints as "ff". Values
                // below 16 get a leading zero, so 10 becomes "0a" and every byte yields two
                // characters.
                if (num < 0) {
                    num += 256;
                }
                if (num < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(num));
            }
            result = hexString.toString();
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            XLog.e(e);
        }
        return result;
    }

    /**
     * 获取文件的MD5
     */
    public static String fileMD5(String filePath) throws IOException {
        FileInputStream fi = null;
        DigestInputStream dis = null;

        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            fi = new FileInputStream(filePath);
            dis = new DigestInputStream(fi, md5);
            int KB256 = 1024 * 256;
            byte[] buffer = new byte[KB256];

            // Each read passes its bytes into md5 through the DigestInputStream, so the loop body
            // is empty. The loop stops when read returns -1 at end of file.
            while (dis.read(buffer) > 0) {
                ;
            }

            byte[] result = dis.getMessageDigest().digest();
            return byteArrayToHex(result);

        } catch (NoSuchAlgorithmException nse) {

        } finally {
            try {
                dis.close();
            } catch (Exception e) {
                XLog.e(e);
            }

            try {
                fi.close();

            } catch (Exception e) {
                XLog.e(e);
            }
        }
        return null;
    }

    private static String byteArrayToHex(byte[] byteArray) {

        char[] hexDigits = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
                'b', 'c', 'd', 'e', 'f'};
        char[] resultCharArray = new char[byteArray.length * 2];
        int index = 0;
        for (byte b : byteArray) {
            // b is sign-extended to int, and the mask after the unsigned shift keeps only the high
            // nibble: for b = -1, 0xffffffff >>> 4 & 0xf is 15, giving 'f'.
            resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[b & 0xf];
        }

        return new String(resultCharArray);
    }
}
