/*
 * Cuts a URL at the first '?' or '#', whichever comes earlier, and keeps only the part before it.
 */
package com.torsavex.awesome.rncache.utils;

import android.text.TextUtils;

public class UrlUtil {

    /**
     * Null or empty input gives "". For example, "a/b?x=1#y" and "a/b#y?x" both give "a/b".
     */
    public static String stripQueryAndFragment(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        int ref = url.indexOf("#");
        int query = url.indexOf("?");
        if (ref < 0 && query < 0) {
            return url;
        }

        if (ref < 0) {
            return url.substring(0, query);
        }

        if (query < 0) {
            return url.substring(0, ref);
        }

        return url.substring(0, Math.min(ref, query));
    }

}
