/*
 * Encrypts and decrypts short UTF-8 strings with DES, converting between cipher bytes and hex.
 * encrypt goes text, then bytes, cipher and hex; decrypt runs the same steps backwards through the
 * shared process helper, so both sides need the same key string. TextUtils.isEmpty rejects both
 * null and "" before any work starts.
 */
package com.tencent.msdk.dns.core.crypto.des;

import android.text.TextUtils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) over UTF-8 text; the cipher text travels as lower-case hex. Any
 * failure gives "".
 */
final class DesCodec {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    static String encrypt(String cleartext, String key) {
        if (TextUtils.isEmpty(cleartext) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            byte[] cipher = process(Cipher.ENCRYPT_MODE, cleartext.getBytes(UTF_8), key);
            return toHex(cipher);
        } catch (Exception e) {
            return "";
        }
    }

    static String decrypt(String secret, String key) {
        if (TextUtils.isEmpty(secret) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            byte[] cleartext = process(Cipher.DECRYPT_MODE, fromHex(secret), key);
            return new String(cleartext, UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static byte[] process(int mode, byte[] input, String key) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses only the first 8 bytes of the key's UTF-8 form and throws if there are
        // fewer, which both callers turn into "".
        cipher.init(mode, factory.generateSecret(new DESKeySpec(key.getBytes(UTF_8))));
        return cipher.doFinal(input);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask after the shift drops sign extension: byte -1 gives digits 15 and 15 and is
            // written "ff", and byte 10 becomes "0a", so every byte is exactly two digits.
            builder.append(Character.forDigit((b >> 4) & 0xF, 16));
            builder.append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }

    private static byte[] fromHex(String hex) {
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            // A non-hex pair makes parseInt throw NumberFormatException, which decrypt catches and
            // turns into "".
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
