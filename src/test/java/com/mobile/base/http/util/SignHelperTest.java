/*
 * Recomputes the expected signature on its own (MD5 of the sorted query plus the secret key,
 * hashed again with the key appended) and compares it with what SignHelper.sign returns for a
 * given URL, cookies and body.
 */
package com.mobile.base.http.util;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SignHelperTest {

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // BigInteger drops leading zero bytes, so %032x pads the hex back to 32 digits.
        return String.format("%032x", new BigInteger(1, d));
    }

    private static String expected(String sortedQuery) throws Exception {
        return md5(md5(sortedQuery + SignHelper.secretKey) + SignHelper.secretKey);
    }

    /** URL query, cookies and body are signed together, sorted by key, blanks dropped, values encoded. */
    @Test
    public void signsQueryCookiesAndBodySortedAndEncoded() throws Exception {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("uid", "7");
        Map<String, String> body = new HashMap<>();
        body.put("city", "bei jing*\n");
        body.put("a", "x/y");
        // Sorted keys a, brand, city, empty, uid join as key=value with no separator; "*" becomes
        // %2A, "/" becomes %2F, and the bare query key "empty" gives "empty=".
        assertEquals(expected("a=x%2Fybrand=1city=beijing%2Aempty=uid=7"),
                SignHelper.sign("https://host/path?brand=1&empty", cookies, body));
    }

    /** With no parameters at all the signature is over "1=1". */
    @Test
    public void signsNothingAsOneEqualsOne() throws Exception {
        assertEquals(expected("1=1"), SignHelper.sign("https://host/path", null, null));
        assertEquals(expected("1=1"), SignHelper.sign("https://host/path?novalue", null, null));
    }
}
