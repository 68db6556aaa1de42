/*
 * OkHttp interceptor that signs each request and then attaches headers. addSign collects the query
 * parameters and, for form bodies only, the form fields. It passes both to SignHelper.sign and
 * appends the result as a "sign" query parameter. addHeaders merges the common headers with the
 * subclass's getDefaultHeaders and adds only the entries with ASCII values. intercept runs signing
 * first, so headers play no part in the signature.
 */
package com.torsavex.crm.tech.network.interceptor;

import com.torsavex.awesome.network.SignHelper;
import com.torsavex.galaxy.utils.android.DeviceUtil;
import com.torsavex.galaxy.utils.text.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tech.cylavik.component.network.PhoneInfoHelper;

/**
 * 添加签名参数和公共请求头
 *
 */
public abstract class BaseRequestInterceptor implements Interceptor {
    private Request addSign(Request request) {

        Map<String, String> urlParamRequest = new HashMap<>();
        Map<String, String> formParamRequest = new HashMap<>();
        HttpUrl httpUrl = request.url();
        for (int i = 0; i < httpUrl.querySize(); i++) {
            // With repeated names only the last value survives; for "?a=1&a=2" the map, and so the
            // signature, holds a=2.
            urlParamRequest.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
        }
        // JSON, multipart and other non-form bodies contribute nothing to the signature.
        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                formParamRequest.put(formBody.name(i), formBody.value(i));
            }
        }
        String tokens = SignHelper.sign(urlParamRequest, formParamRequest);

        HttpUrl.Builder builder = request.url().newBuilder();

        // The signature is computed before this parameter exists, so it never covers itself; a
        // "sign" parameter already in the URL would be signed and then joined by a second one.
        builder.addQueryParameter("sign", tokens);
        request = request.newBuilder()
                .url(builder.build())
                .build();
        return request;
    }

    public Map<String, String> getCommonHeaders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSystem", DeviceUtil.getUserAgent());
        map.put("deviceName", DeviceUtil.getUserAgent());
        map.put("deviceId", PhoneInfoHelper.IMEI);
        map.put("Content-Type", "application/x-www-form-urlencoded");
        map.put("versionId", PhoneInfoHelper.versionName);
        // IMEI and the current time joined by "|"; OkUtils.getRequestId reads it back under the
        // same "requestId" key.
        map.put("requestId", PhoneInfoHelper.IMEI + "|" + System.currentTimeMillis());
        return map;
    }

    public abstract Map<String, String> getDefaultHeaders();


    private Request addHeaders(Request request) {
        Request.Builder builder = request.newBuilder();
        Map<String, String> map = new HashMap<>();
        Map<String, String> commonHeaders = getCommonHeaders();
        if (commonHeaders != null) {
            map.putAll(commonHeaders);
        }
        Map<String, String> defaultHeaders = getDefaultHeaders();
        if (defaultHeaders != null) {
            // Applied after the common map, so a subclass value replaces a common header with the
            // same name.
            map.putAll(defaultHeaders);
        }
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // Values that StringUtil.isAscii rejects are dropped rather than passed to OkHttp,
            // whose header validation throws on characters it does not accept; addHeader appends,
            // so a header already on the request ends up duplicated.
            if (StringUtil.isAscii(map.get(key))) {
                builder.addHeader(key, map.get(key));
            }
        }
        return builder.build();
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(addHeaders(addSign(chain.request())));
    }
}
