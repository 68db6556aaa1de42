/*
 * Builds a request signature from every header, extra parameter and URL query pair. They are
 * merged into one map, serialized as sorted key=value text with URL-encoded values, and hashed
 * twice with MD5 together with a secret.
 */
package com.torsavex.awesome.utils.encrypt;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SignUtil {
    /**
     * 签名
     * @param url url
     * @param headers header
     * @param params 其他参数
     * @return signature
     */
    public static String sign(String url, Map<String, String> headers, Map<String, String> params, String signSecret) {

        // Later puts overwrite earlier ones, so on a duplicate key a query value beats a param,
        // which beats a header.
        HashMap<String, String> hashMap = new HashMap<String, String>();

        if (headers != null) {
            hashMap.putAll(headers);
        }

        if (params != null) {
            hashMap.putAll(params);
        }

        // A "?" at index 0 is ignored. Query pairs are only taken when the query contains an "="
        // somewhere, and their values are used as they appear, without URL decoding.
        if (!TextUtils.isEmpty(url) && url.indexOf("?") > 0) {
            String querry = url.substring(url.indexOf("?") + 1, url.length());
            if (querry.contains("=")) {
                if (querry.contains("&")) {
                    String[] pairs = querry.split("&");
                    for (String param : pairs) {
                        // Only a pair that splits into exactly two parts keeps its value; "a=" and
                        // "a=b=c" both store key "a" with an empty value.
                        if (param.split("=").length == 2) {
                            hashMap.put(param.split("=")[0], param.split("=")[1]);
                        } else {
                            hashMap.put(param.split("=")[0], "");
                        }
                    }
                } else {
                    if (querry.split("=").length == 2) {
                        hashMap.put(querry.split("=")[0], querry.split("=")[1]);
                    } else {
                        hashMap.put(querry.split("=")[0], "");
                    }
                }
            }
        }
        return signParams(hashMap, signSecret);
    }

    private static String signParams(HashMap<String, String> signParams, String signSecret) {
        String finalSign;

        String sortedQuery = buildSortedQuery(signParams);

        if (TextUtils.isEmpty(sortedQuery)) {
            // With no parameters, the signed text is 1=1.
            sortedQuery = "1=1";
        }

        // sign算法，先md5(sortedQuery+secret) 再md5( md5(sortedQuery+secret)+secret )
        String md51 = MD5Util.md5String(sortedQuery + signSecret);
        finalSign = MD5Util.md5String(md51 + signSecret);

        return finalSign;
    }

    /***
     * 对 Map 的key进行排序后再合成一个sign前的参数字符串，同时对 value 进行url编码。
     *
     * @param map
     */
    private static String buildSortedQuery(HashMap<String, String> map) {
        Iterator<String> it = map.keySet().iterator();
        ArrayList<String> list = new ArrayList<String>();
        while (it.hasNext()) {
            String key = it.next();
            list.add(key);
        }
        // Keys sort by String natural order, and pairs are joined with no separator. For example,
        // {b="x y", a="*"} gives "a=%2Ab=xy", since whitespace is stripped before encoding and *
        // is encoded by hand.
        Collections.sort(list);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i);
            sb.append(key);
            sb.append("=");

            String value = null;
            try {
                value = URLEncoder.encode(map.get(key).replaceAll(" ", "").replaceAll("\n", "").replaceAll("\t", ""), "UTF-8");
                value = value.replaceAll("\\*", "%2A");

            } catch (UnsupportedEncodingException | NullPointerException ignore) {
            }
            sb.append(value);
        }
        return sb.toString();
    }


}
