/*
 * Appends the tk_p_mti query parameter to a url through Uri.Builder, keeping existing parameters;
 * e.g. page?b=1 with mti m gives page?b=1&tk_p_mti=m, and an empty url gives an empty string.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.net.Uri;
import android.text.TextUtils;

public class MtiUtils {

    /**
     * 在url后面追加mti参数
     * @param url 原始url
     * @param mti mti参数值
     * @return 追加参数后的url，url为空时返回空串
     */
    public static String appendMtiParam(String url, String mti) {
        if(TextUtils.isEmpty(url)) {
            return "";
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("tk_p_mti", mti);
        url = builder.toString();
        return url;
    }

}
