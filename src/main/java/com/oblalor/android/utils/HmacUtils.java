/*
 * Computes an HMAC-SHA256 of a message with a string key and returns it as hex through HexUtils.
 * Both strings become bytes in the platform default charset, and a rejected algorithm or key
 * prints the trace and returns an empty string.
 */
package com.oblalor.android.utils;

import com.torsavex.cylavik.bls.common.base.network.utils.HexUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {

    private static final String ALGORITHM = "HmacSHA256";

    /**
     * 使用算法计算出散列值
     */
    public static String hmacSha256(String message, String key) {
        String result = "";

        try {
            Mac sha256_HMAC = Mac.getInstance(ALGORITHM);
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(), ALGORITHM);
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes());
            result = HexUtils.bytesToHex(bytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return result;
    }
}
