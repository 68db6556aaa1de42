/*
 * Builds a request signature from parameters. It merges the caller's maps with the URL's query
 * pairs, writes them as sorted key=value text and hashes that with a secret key through two MD5
 * rounds.
 */
package com.torsavex.crm.tech.utils.encrypt;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 请求参数签名工具类
 *
 */
public final class SignUtil {

    /**
     * @term 禁止实例化
     */
    private SignUtil() {
        throw new AssertionError();
    }

    /**
     * @param paramMap
     * @term 根据map生成请求的参数
     */
    private static String getEncodeString(HashMap<String, String> paramMap) {
        Set<String> set = paramMap.keySet();
        Iterator<String> iterator = set.iterator();
        List<String> keys = new ArrayList<>();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        // Keys are sorted in String natural order, so the same map always gives the same text.
        Collections.sort(keys);

        String value;
        String key;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            key = keys.get(i);
            // Pairs are joined with no separator, e.g. {b="x y", a="1"} gives "a=1b=xy".
            sb.append(key).append("=");
            try {
                // Spaces, newlines and tabs are removed before UTF-8 URL encoding. URLEncoder
                // leaves '*' unencoded, so the next line replaces it with %2A.
                value =
                        URLEncoder.encode(paramMap.get(key).replaceAll(" ", "").replaceAll("\n", "").replaceAll("\t", ""),
                                "UTF-8");
                value = value.replaceAll("\\*", "%2A");
            } catch (UnsupportedEncodingException | NullPointerException e) {
                // A null value takes this branch, and StringBuffer then appends it as "null".
                value = null;
            }
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * @term 根据传入参数生成当前url的参数sign的值，用于安全验证
     */
    private static String getSign(HashMap<String, String> paramMap, String key) {
        String encoded = getEncodeString(paramMap);
        // An empty map signs the fixed text "1=1".
        if (TextUtils.isEmpty(encoded)) {
            encoded = "1=1";
        }
        // sign = MD5(MD5(encoded + key) + key), both rounds as lowercase hex.
        String firstMd5 = MD5Util.toMD5(encoded + key);
        return MD5Util.toMD5(firstMd5 + key);
    }

    /**
     * @param url
     * @param paramMap
     * @param baseMap
     * @param key
     * @term 调用获取参数
     */
    public static String getTokens(String url, Map<String, String> paramMap, Map<String, String> baseMap, String key) {
        // Later puts win: baseMap overrides paramMap, and query pairs override both.
        HashMap<String, String> mParamMap = new HashMap<>();
        if (null != paramMap) {
            mParamMap.putAll(paramMap);
        }
        if (null != baseMap) {
            mParamMap.putAll(baseMap);
        }
        // indexOf > 0 ignores a '?' at position 0.
        if (!TextUtils.isEmpty(url) && url.indexOf("?") > 0) {
            String query = url.substring(url.indexOf("?") + 1, url.length());
            // A query without '=' adds nothing. Query values are taken raw, not URL-decoded, and
            // are then encoded in getEncodeString.
            if (query.contains("=")) {
                if (query.contains("&")) {
                    String pairs[] = query.split("&");
                    for (String pair : pairs) {
                        // "k=v" maps k to v. "k=" and "k" map k to "", and so does "k=v=w", which
                        // splits into three parts.
                        if (pair.split("=").length == 2) {
                            mParamMap.put(pair.split("=")[0], pair.split("=")[1]);
                        } else {
                            mParamMap.put(pair.split("=")[0], "");
                        }
                    }
                } else {
                    if (query.split("=").length == 2) {
                        mParamMap.put(query.split("=")[0], query.split("=")[1]);
                    } else {
                        mParamMap.put(query.split("=")[0], "");
                    }
                }
            }
        }
        return getSign(mParamMap, key);
    }
}
