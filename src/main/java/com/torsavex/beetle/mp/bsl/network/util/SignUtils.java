/*
 * Signs request parameter maps. sign adds appKey, a millisecond timestamp and a six-letter nonce,
 * then computes the signature over those entries and any already present. To do so, the keys are
 * sorted and joined as key=value pairs with "&", the app secret is appended, and the result is
 * MD5-hashed and upper-cased. Other helpers give a dash-free random UUID and a lowercase hex MD5.
 */
package com.torsavex.beetle.mp.bsl.network.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class SignUtils {

    public static void sign(Map<String, Object> map, String appKey, String appSecret) {
        if (map != null) {
            map.put("appKey", appKey);
            map.put("timestamp", System.currentTimeMillis());
            map.put("nonce", randomLetters(6));
            // computeSignature runs before put, so the signature entry never feeds into its own
            // input, and buildSignString removes any earlier signature entry.
            map.put("signature", computeSignature(map, appSecret));
        }
    }

    public static String randomUuid() {
        String uuid = UUID.randomUUID().toString();
        // Leaves the 32 hex characters of the UUID without its four dashes.
        uuid = uuid.replaceAll("-", "");
        return uuid;
    }

    public static String randomLetters(int count) {
        StringBuilder sb = new StringBuilder();
        String codeLetterAll = "abcdefghijklmnopqrstuvwxyz";
        if (count > codeLetterAll.length()) {
            count = codeLetterAll.length();
        }

        Random random = new SecureRandom();
        for (int i = 0; i < count; i++) {
            int index = random.nextInt(codeLetterAll.length() - 1);
            sb.append(codeLetterAll.charAt(index));
        }

        return sb.toString();
    }

    public static String md5(String src) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(src.getBytes());
            byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Pads each byte to two hex digits; for example 0x0A gives "a", so "0a" is
                // appended, and the 16 digest bytes give 32 characters.
                sb.append(Integer.toHexString(digest[i] & 0xFF).length() < 2
                        ? "0" + Integer.toHexString(digest[i] & 0xFF)
                        : Integer.toHexString(digest[i] & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }

    private static String md5Upper(String src, String key) {
        return md5(src + key).toUpperCase();
    }

    /**
     * Example: {b=2, a=1} with secret s hashes "a=1&b=2s" and returns the upper-case hex digest.
     */
    public static String computeSignature(Map<String, Object> params, String appSecret) {
        String signString = buildSignString(params);
        return md5Upper(signString, appSecret);
    }

    /***
     * 取得应用的参数(有序拼接)
     */
    private static String buildQueryString(Map<String, Object> maps) {
        if (maps == null || maps.size() == 0) {
            return "";
        }
        Iterator<String> it = maps.keySet().iterator();
        List<String> keyList = new ArrayList<String>();
        while (it.hasNext()) {
            keyList.add(it.next());
        }
        Collections.sort(keyList);

        StringBuffer sb = new StringBuffer();

        String value;
        for (int i = 0; i < keyList.size(); i++) {
            String key = keyList.get(i);
            sb.append(key).append("=");

            try {
                Object valueObj = maps.get(key);
                // Null values contribute an empty string, so {a=null} gives "a=".
                value = valueObj == null ? "" : valueObj.toString();
            } catch (NullPointerException e) {
                value = null;
            }
            sb.append(value).append("&");
        }
        String ss = sb.toString();
        // Drops the "&" appended after the last pair.
        return ss.substring(0, ss.length() - 1);
    }

    /**
     * Removes any "signature" entry from the caller's map itself, not from a copy, before building
     * the string; a null map gives the empty string.
     */
    public static String buildSignString(Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Set<Map.Entry<String, Object>> entrySet = params.entrySet();
        for (Iterator<Map.Entry<String, Object>> iter = entrySet.iterator(); iter.hasNext(); ) {
            Map.Entry<String, Object> entry = iter.next();
            String name = entry.getKey();
            if ("signature".equals(name)) {
                iter.remove();
            }
        }
        return buildQueryString(params);
    }
}
