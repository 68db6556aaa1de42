/*
 * Adds a sign value, computed by SignHelper.sign from the request's query parameters and its form
 * fields, either as a sign query parameter or as a sign header. mode is fixed at construction:
 * MODE_ON_QUERY, which the no-argument constructor uses, selects the query, and any other value
 * selects the header. buildSignature gets form fields from an OkHttp FormBody, or from a React
 * Native ProgressRequestBody whose content-type header names form-urlencoded, by writing that body
 * out and parsing its text.
 */
package com.torsavex.cylavik.bls.common.base.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.network.SignHelper;
import com.facebook.react.modules.network.ProgressRequestBody;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class ReactSignInterceptor implements Interceptor {

    /**
     * These look like bit flags, but intercept compares with case labels, so only exactly 1
     * chooses the query; 2, 3 or any other number puts sign in a header.
     */
    public static final int MODE_ON_QUERY = 1;
    public static final int MODE_ON_HEADER = 1 << 1;

    private final int mode;

    public ReactSignInterceptor() {
        this(MODE_ON_QUERY);
    }

    public ReactSignInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        switch (mode) {
            case MODE_ON_QUERY:
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                // The signature is computed before sign is added, so the sign parameter is never
                // part of its own input.
                urlBuilder.addQueryParameter("sign", buildSignature(request));
                return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
            default:
                Request.Builder builder = request.newBuilder();
                builder.addHeader("sign", buildSignature(request));
                return chain.proceed(builder.build());
        }
    }

    private String buildSignature(Request request) {
        // query 参数（get.url.query）或者 x-www-form-urlencoded(post.body)
        Map<String, String> mergedParams = new HashMap<>();
        // Values are decoded. A repeated name keeps its last value, e.g. ?a=1&a=2 contributes a=2,
        // and a parameter without a value maps to null.
        HttpUrl url = request.url();
        for (int i = 0; i < url.querySize(); i++) {
            String name = url.queryParameterName(i);
            String value = url.queryParameterValue(i);
            mergedParams.put(name, value);
        }

        Map<String, String> formBodyMap = new HashMap<>();
        // FormBody and ProgressRequestBody are distinct classes, so at most one of the two body
        // branches supplies fields.
        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            for (int j = 0; j < formBody.size(); j++) {
                formBodyMap.put(formBody.name(j), formBody.value(j));
            }
        }

        try {
            if (request.body() instanceof ProgressRequestBody) {
                String contentType = request.header("content-type");
                // This is a substring match on the request header, so
                // "application/x-www-form-urlencoded; charset=utf-8" also qualifies.
                boolean isFormUrlEncodedBody = contentType != null && contentType.contains("application/x-www-form-urlencoded");

                if (isFormUrlEncodedBody) {
                    okio.Buffer buffer = new okio.Buffer();
                    request.body().writeTo(buffer);
                    String formBodyString = buffer.readUtf8();
                    Map<String, String> formBodyParams = parseQueryString(formBodyString);
                    if (formBodyParams != null && !formBodyParams.isEmpty()) {
                        formBodyMap.putAll(formBodyParams);
                    }
                    LogHelper.withTag("Module-NetSecurity").debug("ProgressRequestBody#formBodyMap:%s", formBodyParams == null ? "NULL" : formBodyParams);
                }
            }
        } catch (Exception e) {
            // On any failure the error is logged and signing proceeds with the query and whatever
            // form fields were gathered.
            LogHelper.withTag("Module-NetSecurity").error("ProgressRequestBody#formBodyMap:%s", Log.getStackTraceString(e));
        }

        return SignHelper.sign(mergedParams, formBodyMap);
    }

    /**
     * Splits on & and then on =, URL-decoding both sides, so + becomes a space. Pairs that do not
     * split into exactly two parts are dropped, e.g. a=1&b&c=x=y yields only a=1. Empty input
     * returns null.
     */
    private static Map<String, String> parseQueryString(String queryString) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(queryString)) {
            return null;
        }
        String[] pairs = queryString.split("&");
        if (pairs.length == 0) {
            return null;
        }
        Map<String, String> result = new HashMap<>();
        for (String pair : pairs) {
            final String[] pairArray = pair.split("=");
            if (pairArray.length == 2) {
                final String decodeKey = URLDecoder.decode(pairArray[0], "UTF-8");
                final String decodeValue = URLDecoder.decode(pairArray[1], "UTF-8");
                result.put(decodeKey, decodeValue);
            }
        }
        return result;
    }
}
