/*
 * String helpers for URLs: cutting off query and fragment, reading the host, and splitting the
 * query into parameters. Empty or null input gives an empty result instead of throwing.
 */
package com.torsavex.awesome.wvcache.utils;

import android.text.TextUtils;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlUtil {
    public static String stripQueryAndFragment(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int hashIdx = url.indexOf("#");
        int questionMarkIdx = url.indexOf("?");
        if (hashIdx < 0 && questionMarkIdx < 0) {
            return url;
        } else if (hashIdx < 0) {
            return url.substring(0, questionMarkIdx);
        } else if (questionMarkIdx < 0) {
            return url.substring(0, hashIdx);
        }
        int targetIndex = Math.min(hashIdx, questionMarkIdx);
        return url.substring(0, targetIndex);
    }

    public static String getUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            // Uses java.net.URL, so a string without a known protocol is malformed and gives "".
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            WvCacheLog.error("getUrlHost url: %s, error: %s", url, Log.getStackTraceString(e));
            return "";
        }
    }

    /**
     * The query of the URL, between "?" and any "#", without the "?"; empty when there is none.
     */
    public static String getUrlParameterString(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int questionMarkIdx = url.indexOf("?");
        if (questionMarkIdx < 0) {
            return "";
        }
        // The '#' search starts at the '?', so "p?a=1&b#top" gives "a=1&b".
        int hashIdx = url.indexOf("#", questionMarkIdx);
        return hashIdx < 0 ? url.substring(questionMarkIdx + 1) : url.substring(questionMarkIdx + 1, hashIdx);
    }

    /**
     * The query parameters in order; a name without "=" maps to "", and a repeated name keeps its
     * last value. Values are not decoded.
     */
    public static Map<String, String> getQueryParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        // With no query, the string is empty and split gives one empty element, which the check
        // below skips.
        for (String pair : getUrlParameterString(url).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eqIdx = pair.indexOf("=");
            if (eqIdx < 0) {
                params.put(pair, "");
            } else {
                // Splits at the first '=' only, and a repeated name overwrites but keeps its first
                // position, for example "?a=1&b&a=2=3" gives {a="2=3", b=""}.
                params.put(pair.substring(0, eqIdx), pair.substring(eqIdx + 1));
            }
        }
        return params;
    }
}
