/*
 * Adds the tk_p_mti query parameter to a URL string through Android's Uri builder.
 */
package com.torsavex.cylavik.bls.common.base.utils;

import android.net.Uri;
import android.text.TextUtils;

public class MtiUtils {
    /**
     * 在当前url地址后追加mti
     */
    public static String appendMtiParam(String url, String mti) {
        // A null or empty url gives an empty string, not null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // The value is URL-encoded, and any existing tk_p_mti parameter stays, so the key can
        // appear twice.
        builder.appendQueryParameter("tk_p_mti", mti);
        return builder.toString();
    }
}
