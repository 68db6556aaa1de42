// Stand-in for the Volcengine TTSDK licence utils: the scheme of a licence uri.
package com.prirovio.ttlicense2.utils;

import java.util.Locale;

public enum Scheme {
    HTTP, HTTPS, FILE, ASSETS, UNKNOWN;

    /** The scheme before "://", or UNKNOWN for a null uri or one without a known scheme. */
    public static Scheme ofUri(String uri) {
        if (uri == null) {
            return UNKNOWN;
        }
        int i = uri.indexOf("://");
        if (i <= 0) {
            return UNKNOWN;
        }
        String s = uri.substring(0, i).toLowerCase(Locale.US);
        switch (s) {
            case "http": return HTTP;
            case "https": return HTTPS;
            case "file": return FILE;
            case "assets": return ASSETS;
            default: return UNKNOWN;
        }
    }
}
