/*
 * Signs every outgoing request and adds extra query parameters to it. intercept reads the
 * subclass's extra parameters once. It computes the sign over the URL's query parameters, the
 * extras and any form-body fields, then rebuilds the URL with "sign" and the extras added.
 * Subclasses hook in through getExtraParams and customizeRequest; the base class supplies no
 * extras and changes nothing.
 */
package com.torsavex.awesome.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 签名，给Request的Url，添加上sign、customerId、deviceId 等共有参数
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The sign comes from the original request, so URL or body changes made here are not
        // signed, and builder.url() below replaces any URL set here.
        customizeRequest(builder);
        Map<String, String> extraParams = getExtraParams();
        // One extras map is used for both the sign and the URL, so the signed values are the ones
        // sent.
        String sign = computeSign(request, extraParams);
        HttpUrl url = addSignToUrl(request, sign, extraParams);
        request = builder.url(url).build();
        return chain.proceed(request);
    }

    private HttpUrl addSignToUrl(Request request, String sign, Map<String, String> extraParams) {
        HttpUrl.Builder builder = request.url().newBuilder();
        if (!TextUtils.isEmpty(sign)) {
            // A null or empty sign is not added.
            builder.addQueryParameter("sign", sign);
        }
        if (extraParams != null) {
            Set<String> keys = extraParams.keySet();
            for (String key : keys) {
                String value = extraParams.get(key);
                // addQueryParameter appends, so a key already in the URL is sent twice, while
                // computeSign's putAll lets the extra value replace the URL value in the signed
                // map.
                builder.addQueryParameter(key, value);
            }
        }
        return builder.build();
    }

    private String computeSign(Request request, Map<String, String> extraParams) {
        HttpUrl httpUrl = request.url();
        Map<String, String> getParams = new HashMap<>();
        for (int i = 0; i < httpUrl.querySize(); i++) {
            String key = httpUrl.queryParameterName(i);
            String val = httpUrl.queryParameterValue(i);
            // A repeated query name keeps only its last value in this map.
            getParams.put(key, val);
        }
        if (extraParams != null && !extraParams.isEmpty()) {
            getParams.putAll(extraParams);
        }
        Map<String, String> postParams = new HashMap<>();
        // Only form-encoded bodies add fields; any other body, or none, leaves the post map empty.
        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                String key = formBody.name(i);
                String value = formBody.value(i);
                postParams.put(key, value);
            }
        }
        return SignHelper.sign(getParams, postParams);
    }

    protected Map<String, String> getExtraParams() {
        return null;
    }

    protected void customizeRequest(Request.Builder builder) {

    }
}
