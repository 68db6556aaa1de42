/*
 * Signs a string with HMAC-SHA1 and returns the digest as URL-safe Base64. sign first calls
 * hmacSha1 and then base64UrlEncode. Both the key and the data are converted to UTF-8 bytes before
 * hashing.
 */
package com.torsavex.awesome.file.download.utils;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestEncryptUtil {

    private static final String TAG = RequestEncryptUtil.class.getSimpleName();

    private RequestEncryptUtil(){}

    /**
     * Returns null instead of throwing when any step fails, after logging an error, so callers
     * must handle a null signature.
     */
    public static String sign(String secretKey, String data) {
        try {
            byte[] sign = hmacSha1(secretKey, data);
            return base64UrlEncode(sign);
        } catch (Exception ex) {
            Log.e(TAG, "数据签名失败");
        }
        return null;
    }

    private static byte[] hmacSha1(String key, String content) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException {
        byte[] keyBytes = key.getBytes("UTF-8");
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(secretKey);
        byte[] text = content.getBytes("UTF-8");
        byte[] digest = mac.doFinal(text);
        return digest;
    }

    private static String base64UrlEncode(byte[] original) {
        // URL_SAFE writes '-' and '_' in place of '+' and '/', and NO_WRAP keeps the 28-character
        // encoding of the 20-byte digest on a single line.
        String encoded = Base64.encodeToString(original,
                Base64.URL_SAFE | Base64.NO_WRAP);
        return encoded.replace('+', '-').replace('/', '_');
    }

}
