/*
 * Computes an HMAC-SHA256 of a string under a string key and returns the digest as hex text
 * through HexUtils, or an empty string when the algorithm or the key is rejected.
 */
package com.torsavex.cylavik.bls.common.base.network.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {
    public static final String ALGORITHM = "HmacSHA256";

    /**
     * hmacsha256加密
     */
    public static String hmacSha256Hex(String value, String keyString) {
        // result stays empty if Mac setup fails, so callers get "" instead of an exception.
        String result = "";
        try {
            String algorithm = "HmacSHA256";
            Mac mac = Mac.getInstance(algorithm);
            // Both the key and the message are turned into bytes with the platform default
            // charset.
            mac.init(new SecretKeySpec(keyString.getBytes(), algorithm));
            byte[] bytes = mac.doFinal(value.getBytes());
            result = HexUtils.bytesToHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return result;
    }
}
