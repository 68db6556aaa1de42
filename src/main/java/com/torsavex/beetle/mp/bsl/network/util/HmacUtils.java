/*
 * Computes an HMAC-SHA256 of data keyed by appSecret, with both read as bytes in the platform
 * default charset, and returns the digest as hex from HexUtils.
 */
package com.torsavex.beetle.mp.bsl.network.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {

    public static final String ALGORITHM = "HmacSHA256";

    public static String hmacSha256(String data, String appSecret) {
        String hash1 = "";
        try {
            Mac sha256_HMAC = Mac.getInstance(ALGORITHM);
            SecretKeySpec secret_key = new SecretKeySpec(appSecret.getBytes(), ALGORITHM);
            sha256_HMAC.init(secret_key);
            byte[] hash = sha256_HMAC.doFinal(data.getBytes());
            hash1 = HexUtils.bytesToHex(hash);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return hash1;
    }
}
