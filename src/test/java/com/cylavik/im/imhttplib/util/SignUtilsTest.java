/*
 * Checks request signing against an MD5 the test computes itself. The input is the params joined
 * as key=value pairs sorted by key, with the secret appended, and the digest is written as
 * uppercase hex.
 */
package com.cylavik.im.imhttplib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SignUtilsTest {

    private static String md5Upper(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032X pads the result to 32 uppercase hex digits, because BigInteger drops the digest's
        // leading zero bytes.
        return String.format("%032X", new BigInteger(1, digest));
    }

    /** Adds appKey, timestamp and nonce, then signs the params sorted by key with the secret. */
    @Test
    public void addSignatureSignsSortedParamsWithTheSecret() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", "88");
        params.put("cmd", 3);

        SignUtils.addSignature(params, "im-app", "s3cret");

        Object nonce = params.get("nonce");
        assertTrue(String.valueOf(nonce).matches("[a-z]{6}"));
        // Sorted by key, appKey comes before cmd, nonce, timestamp and uid. The nonce and
        // timestamp change on every call, so they are read back from the map.
        String expected = md5Upper("appKey=im-app&cmd=3&nonce=" + nonce + "&timestamp="
                + params.get("timestamp") + "&uid=88s3cret");
        assertEquals(expected, params.get("signature"));
    }

    @Test
    public void oldSignatureIsLeftOutAndNullValuesSignAsEmpty() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("signature", "STALE");
        params.put("b", null);
        params.put("a", "1");

        assertEquals(md5Upper("a=1&b=k"), SignUtils.generateSignature(params, "k"));
    }
}
