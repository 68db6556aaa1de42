/*
 * Extends the signing interceptor with this module's parameters. The base class receives the basic
 * params as its extra params. Each outgoing request then gets the header params, added after the
 * base customization has run.
 */
package com.torsavex.beetle.mp.bsl.network.request;

import android.text.TextUtils;

import com.torsavex.awesome.network.SignInterceptor;
import com.torsavex.beetle.mp.bsl.network.RequestUtils;

import java.util.Map;

import okhttp3.Request;

public class CommonParamsInterceptor extends SignInterceptor {

    public static boolean isValidHeaderValue(String value) {
        if (TextUtils.isEmpty(value)) return false;
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            // Rejects control characters other than tab, and rejects DEL and every non-ASCII
            // character; for example "a\tb" passes, while "a\nb" or "é" fails.
            if ((c <= '\u001F' && c != '\t') || c >= '\u007F') {
                return false;
            }
        }
        return true;
    }

    @Override
    protected Map<String, String> getExtraParams() {
        return RequestUtils.getBasicParams();
    }

    @Override
    protected void customizeRequest(Request.Builder builder) {
        super.customizeRequest(builder);

        Map<String, String> params = RequestUtils.getHeaderParams();
        for (String key : params.keySet()) {
            if (isValidHeaderValue(params.get(key))) {
                builder.addHeader(key, params.get(key));
            }
        }
    }
}
