package com.torsavex.awesome.wvcache.utils;

import android.text.TextUtils;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtil {
    /**
     * Cuts at whichever of "#" or "?" comes first; e.g. "a#b?c" gives "a".
     */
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

    /**
     * Returns an empty string for empty or malformed URLs instead of throwing.
     */
    public static String getUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            WvCacheLog.error("getUrlHost url: %s, error: %s", url, Log.getStackTraceString(e));
            return "";
        }
    }
}
