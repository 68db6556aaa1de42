/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding. The key is the first 16 bytes of
 * the SHA-256 hash of a password string, and the IV is a new byte array of the cipher's block
 * size. The string methods wrap the byte methods and add Base64 around the ciphertext, and the
 * one-argument forms use PASSWORD_STRING as the password. generateKey separately produces random
 * hex text.
 */
package com.torsavex.crm.tech.utils.encrypt;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具类
 *
 */
public class AESUtil {

    /**
     * 密码
     */
    private static final String PASSWORD_STRING = "YOUR_AES_PASSWORD";

    /**
     * 向量
     */
    private static final String IV = "qws871bz73msl9x8";

    /**
     * 加密算法AES
     */
    private static final String AES = "AES";

    /**
     * 随机数生成算法
     */
    private static final String SHA1PRNG = "SHA1PRNG";

    /**
     * 加密:CBC模式(密码分组连接模式) 、PKCS5Padding的填充算法
     */
    private static final String CIPHERMODE = "AES/CBC/PKCS5Padding";

    /**
     * @term 无构造方法
     */
    private AESUtil() {
        // Only static methods exist, and construction always fails, even through reflection.
        throw new AssertionError();
    }

    private static void appendHex(StringBuffer buf, byte b) {
        // Writes the high nibble, then the low one, as lowercase hex, e.g. byte -1 gives "ff".
        buf.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
    }

    /**
     * @param content  String
     * @term 解码
     */
    public static String decrypt(String content) {
        return decrypt(PASSWORD_STRING, content);
    }

    /**
     * @param content String
     * @term 加密
     */
    public static String encrypt(String content) {
        return encrypt(PASSWORD_STRING, content);
    }

    /**
     * @term 生成密钥
     */
    public static String generateKey() {
        try {
            // 20 random bytes become a 40-character lowercase hex string. null is returned if
            // SHA1PRNG is unavailable.
            SecureRandom secureRandom = SecureRandom.getInstance(SHA1PRNG);
            byte[] bytes = new byte[20];
            secureRandom.nextBytes(bytes);
            return toHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * @param pwdString
     * @throws Exception
     * @term 根据密钥生成AES密钥
     */
    public static byte[] getRawKey(byte[] pwdString) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Cuts the 32-byte SHA-256 digest to 16 bytes, giving an AES-128 key for a password of any
        // length.
        byte[] raw = Arrays.copyOf(digest.digest(pwdString), 128 / 8);
        return raw;
    }

    /**
     * @param encrypted
     * @term 将二进制转换成16进制
     */
    public static String toHex(byte[] encrypted) {
        if (encrypted == null) {
            return "";
        }
        // Two characters per byte; null input gives "".
        StringBuffer buf = new StringBuffer(2 * encrypted.length);
        for (int i = 0; i < encrypted.length; i++) {
            appendHex(buf, encrypted[i]);
        }
        return buf.toString();
    }

    /**
     * @param pwdString
     * @param content
     * @term 解码
     */
    public static String decrypt(String pwdString, String content) {
        // null or empty input is returned unchanged.
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            // content must be Base64 text, and the plaintext bytes are turned into a string with
            // the platform charset. Any failure, such as bad Base64, a wrong password or bad
            // padding, yields null.
            byte[] decrypt = decrypt(pwdString, Base64.decode(content, 0));
            return new String(decrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param pwdString
     * @param content
     * @term 加密
     */
    public static String encrypt(String pwdString, String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            byte[] encrypt = encrypt(pwdString, content.getBytes());
            // The byte encrypt already returns Base64 bytes, so this string is the Base64 text
            // that decrypt(String, String) expects.
            return new String(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param clear
     * @throws Exception
     * @term 具体加密过程
     */
    public static byte[] encrypt(String pwdString, byte[] clear) throws Exception {
        // Password bytes use the platform default charset, so encryption and decryption must run
        // with the same one.
        byte[] raw = getRawKey(pwdString.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(CIPHERMODE);
        // Decryption must use the same IV for the result to match.
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        byte[] encrypted = cipher.doFinal(clear);
        // Returns Base64 bytes (DEFAULT flags, which wrap lines) rather than raw ciphertext.
        // decrypt(String, byte[]) takes raw ciphertext, so callers must decode first, as
        // decrypt(String, String) does.
        return Base64.encode(encrypted, 0);
    }

    /**
     * @param encrypted
     * @throws Exception
     * @term 解码
     */
    public static byte[] decrypt(String pwdString, byte[] encrypted) throws Exception {
        byte[] raw = getRawKey(pwdString.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(CIPHERMODE);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

}
