/*
 * Extends the signing interceptor by adding the header values from RequestUtils to each request
 * and by supplying RequestUtils' basic parameters as the extra parameters.
 */
package com.torsavex.beetle.mp.bsl.network;

import android.text.TextUtils;

import com.torsavex.awesome.network.SignInterceptor;

import java.util.Map;

import okhttp3.Request;

public class BaseRequestInterceptor extends SignInterceptor {

    @Override
    protected void customizeRequest(Request.Builder req) {
        super.customizeRequest(req);

        // Headers are added after the parent's customization, and any entry whose value fails
        // isValidHeaderValue is skipped rather than failing the request.
        Map<String, String> headMap = RequestUtils.getHeaderParams();
        for (String key : headMap.keySet()) {
            if (isValidHeaderValue(headMap.get(key))) {
                req.addHeader(key, headMap.get(key));
            }
        }
    }

    @Override
    protected Map<String, String> getExtraParams() {
        return RequestUtils.getBasicParams();
    }

    /**
     * Rejects null or empty values, any character below 0x20 other than tab, and any character at
     * 0x7F or above; "abc\tdef" passes, while "é" (0xE9) fails.
     */
    public static boolean isValidHeaderValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            if (((c <= '\u001f' && c != '\t') || c >= '\u007f')) {
                return false;
            }
        }
        return true;
    }
}
