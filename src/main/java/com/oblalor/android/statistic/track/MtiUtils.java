/*
 * Returns the URL with a tk_p_mti query parameter added through Uri.Builder, or an empty string
 * for a null or empty URL.
 */
package com.oblalor.android.statistic.track;

import android.net.Uri;
import android.text.TextUtils;

public class MtiUtils {
    public static String appendMtiParam(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("tk_p_mti", key);
        return builder.toString();
    }
}
