/*
 * Extracts parts of URL strings: the text before any query or fragment, and the host name. Empty
 * input gives an empty string.
 */
package tech.cylavik.component.wvcache.utils;

import android.text.TextUtils;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtil {
    public static String getUrlWithoutQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Cuts at whichever of '#' and '?' comes first, so "a/b#x?y" gives "a/b".
        int indexHash = url.indexOf("#");
        int indexQuery = url.indexOf("?");
        if (indexHash < 0 && indexQuery < 0) {
            return url;
        }
        if (indexHash < 0) {
            return url.substring(0, indexQuery);
        } else if (indexQuery < 0) {
            return url.substring(0, indexHash);
        } else {
            return url.substring(0, Math.min(indexHash, indexQuery));
        }
    }

    public static String getUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL u = new URL(url);
            return u.getHost();
        } catch (MalformedURLException e) {
            // A malformed URL is logged and then falls through to an empty result, so no exception
            // reaches the caller.
            WvCacheLog.e("getUrlHost url: %s, error: %s", url, Log.getStackTraceString(e));
        }
        return "";
    }
}
