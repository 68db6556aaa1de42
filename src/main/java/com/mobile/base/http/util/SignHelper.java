/*
 * Computes a request signature. Parameters from two maps and from the URL's query string are
 * merged into one map, in that order, so a later source overwrites an earlier one with the same
 * key. The merged map becomes a key-sorted string with cleaned, URL-encoded values. The secret key
 * is appended and the result is run through Md5.md5 twice. BaseClient passes its query map as the
 * first map and its form map as the second.
 */
package com.mobile.base.http.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SignHelper {
    /**
     * Public and non-final, so it can be reassigned; it is used in both hashing steps.
     */
    public static String secretKey = "YOUR_SIGN_SECRET";

    public static String sign(String url, Map<String,String> cookies, Map<String,String> body){
        HashMap<String,String>paramsMap = new HashMap<>();
        if(cookies != null) {
            paramsMap.putAll(cookies);
        }
        if(body != null) {
            paramsMap.putAll(body);
        }
        // A '?' at index 0 is ignored, because indexOf must be greater than zero.
        if (!TextUtils.isEmpty(url) && url.indexOf("?") > 0) {
            String members = url.substring(url.indexOf("?") + 1, url.length());
            // A query string with no '=' adds nothing to the map.
            if (members.contains("=")) {
                if (members.contains("&")) {
                    String[] sArray = members.split("&");
                    for (int i = 0, length = sArray.length; i < length; i++) {
                        // For "a=1&b&c=x=y&d=" the map gets a=1, b="", c="" (split gives three
                        // parts) and d="" (trailing empties are dropped).
                        if (sArray[i].split("=").length == 2) {
                            paramsMap.put(sArray[i].split("=")[0], sArray[i].split("=")[1]);
                        } else {
                            paramsMap.put(sArray[i].split("=")[0], "");
                        }
                    }
                } else {
                    if (members.split("=").length == 2) {
                        paramsMap.put(members.split("=")[0], members.split("=")[1]);

                    } else {
                        paramsMap.put(members.split("=")[0], "");
                    }
                }
            }
        }
        return md5Sign(paramsMap);
    }
        private static String md5Sign(HashMap<String, String> paramsMap) {
            String paramsStr = buildSortedQuery(paramsMap);
            // An empty map signs "1=1", so the hash input is never the key alone.
            if (TextUtils.isEmpty(paramsStr)) {
                paramsStr = "1=1";
            }
            paramsStr += secretKey;
            // The first pass hashes params plus key; the second hashes that result plus the key
            // again.
            String strSign = Md5.md5(Md5.md5(paramsStr) + secretKey);
            return strSign;
        }
//        将参数按键名排序后拼接在一起

        private static String buildSortedQuery(HashMap<String, String> paramsMap) {
            // Keys sort in natural String order, so uppercase precedes lowercase; pairs are joined
            // with no separator, so {b:"1", a:"x y"} yields "a=xyb=1".
            Set<String> keySet = paramsMap.keySet();
            Iterator<String> it = keySet.iterator();
            ArrayList<String> keyList = new ArrayList<>();
            while (it.hasNext()) {
                keyList.add(it.next());
            }
            Collections.sort(keyList);
            StringBuffer str = new StringBuffer();
            for (int i = 0, length = keyList.size(); i < length; i++) {
                String key = keyList.get(i);
                String value = paramsMap.get(key);
                str.append(key);
                str.append("=");
                try {
                    // Spaces, newlines and tabs are removed before encoding, so the signature
                    // ignores them even though BaseClient still sends them.
                    value = value.replaceAll(" ", "");
                    value = value.replaceAll("\n", "");
                    value = value.replaceAll("\t", "");
                    value = URLEncoder.encode(value, "UTF-8");
                    // URLEncoder leaves '*' unescaped, so it is replaced with %2A here.
                    value = value.replaceAll("\\*", "%2A");
                } catch (UnsupportedEncodingException e) {
                    value = null;
                } catch (NullPointerException e) {
                    // A null map value throws here and is appended as the text "null".
                    value = null;
                }
                str.append(value);
            }
            return str.toString();
        }
}
