/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.utils.UrlUtils (ByteDance avframework native SDK; no registry
 * serves it), written from its callers in com/ss: only the members they call. This one does its
 * local work for real (no native code is involved).
 */
package com.ss.avframework.live.utils;

public class UrlUtils {
    /** The url with key=value appended to its query (value URL-encoded); a null url stays null. */
    public static java.lang.String AddParam(java.lang.String url, java.lang.String key, java.lang.String value) {
        if (url == null || key == null) {
            return url;
        }
        return android.net.Uri.parse(url).buildUpon().appendQueryParameter(key, value == null ? "" : value).build().toString();
    }
}
