/*
 * Turns a URL's query string into a Bundle of decoded string values, one entry per distinct
 * parameter name. For a repeated name, getQueryParameter keeps only the first value.
 */
package com.torsavex.awesome.utils.network;

import android.net.Uri;
import android.os.Bundle;

import com.torsavex.awesome.utils.CollectionUtil;

import java.util.Set;

public final class HttpUtil {

    /**
     * 解析URL中的参数为Bundle
     *
     * @param url
     */
    public static Bundle parseQueryParams(String url) {
        Uri uri = Uri.parse(url);

        Bundle params = new Bundle();

        Set<String> names = uri.getQueryParameterNames();

        if (CollectionUtil.isNotEmpty(names)) {
            for (String name : names) {
                params.putString(name, uri.getQueryParameter(name));
            }
        }

        return params;
    }
}
