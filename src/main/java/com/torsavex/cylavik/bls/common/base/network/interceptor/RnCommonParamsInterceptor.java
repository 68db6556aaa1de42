/*
 * Rewrites React Native requests so that the common parameters from CommonRequestUtil travel in
 * the URL query and the common headers replace same-named ones; hosts on RnDomainWhitelist pass
 * through untouched. rewriteRequest re-encodes the existing query, reads a POST form out of a
 * ProgressRequestBody, and rebuilds the URL, plus a new FormBody without the fields that became
 * URL parameters when form fields were found. addCommonHeaders then runs on the rewritten request.
 * An exception in either step sends the original request unchanged.
 */
package com.torsavex.cylavik.bls.common.base.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.base.network.utils.CommonRequestUtil;
import com.facebook.react.modules.network.ProgressRequestBody;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RnCommonParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (RnDomainWhitelist.isWhitelisted(request)) {
            // 域名白名单
            return chain.proceed(request);
        }

        try {
            Request newRequest = addCommonHeaders(rewriteRequest(request));
            return chain.proceed(newRequest);
        } catch (Exception e) {
            // Falling back here sends the original request without any common parameters or
            // headers.
            return chain.proceed(request);
        }

    }

    /**
     * 增加公共的 Http header
     */
    private Request addCommonHeaders(Request request) {
        Map<String, String> headers = CommonRequestUtil.getCommonHeaders();
        Request.Builder newRequestBuilder = request.newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            String key = header.getKey();
            String value = header.getValue();
            // An invalid value leaves any existing header of that name in place.
            if (isValidHeaderValue(value)) {
                // 先移除同名 header，再添加
                newRequestBuilder.removeHeader(key);
                newRequestBuilder.addHeader(key, value);
            }
        }
        return newRequestBuilder.build();
    }

    /**
     * Returns false for a null or empty value, and at the first character below 0x20 other than
     * tab or at 0x7F and above; e.g. "abc\n" is invalid and "a\tb" is valid.
     */
    private boolean isValidHeaderValue(String value) {
        if (TextUtils.isEmpty(value)) return false;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char lowerCase = value.charAt(i);
            boolean compatible = (lowerCase <= '\u001f' && lowerCase != '\t') || lowerCase >= '\u007f';
            if (compatible) {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits on & and then at the first = only, so a=x=y keeps the value x=y, and a pair without =
     * is dropped. Keys and values stay percent-encoded for the later addEncoded, and a later
     * duplicate key overwrites an earlier one.
     */
    private static Map<String, String> parseFormParams(String body) {
        Map<String, String> formParams = new HashMap<>();
        if (TextUtils.isEmpty(body)) return formParams;

        String[] params = body.split("&");
        for (String param : params) {
            int length = 2;
            String[] keyValue = param.split("=", length);
            if (keyValue.length == length) {
                formParams.put(keyValue[0], keyValue[1]);
            }
        }
        return formParams;
    }

    // 新增公共参数
    private Request rewriteRequest(Request request) {
        HttpUrl url = request.url();
        RequestBody requestBody = request.body();

        Map<String, String> urlParams = new HashMap<>();
        // Decoded values are re-encoded with URLEncoder and later added as already encoded, so "a
        // b" goes out as a+b. Repeated names collapse to their last value. A parameter with no
        // value gives null, which URLEncoder rejects by throwing, so such a request is sent
        // unrewritten through the catch in intercept.
        for (int i = 0; i < url.querySize(); i++) {
            String name = url.queryParameterName(i);
            String value = url.queryParameterValue(i);
            try {
                name = URLEncoder.encode(name, "UTF-8");
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // do nothing no impact
            }
            urlParams.put(name, value);
        }

        MediaType mediaType = null;
        if (requestBody != null) {
            mediaType = requestBody.contentType();
        }
        boolean isJson = false;
        if (mediaType != null) {
            isJson = mediaType.toString().contains("application/json");
        }
        // Only a non-JSON POST carrying a ProgressRequestBody is read as a form; an OkHttp
        // FormBody or a JSON body keeps its body as it is.
        boolean needReadBody = "POST".equalsIgnoreCase(request.method())
                && !isJson
                && requestBody != null
                && requestBody instanceof ProgressRequestBody;

        Map<String, String> paramsOfForm = Collections.emptyMap();
        if (needReadBody) {
            try {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String bodyStr = buffer.readUtf8();
                paramsOfForm = parseFormParams(bodyStr);
            } catch (IOException e) {
                // do nothing no impact
            }
        }

        Map<String, String> finalParams = CommonRequestUtil.getCommonParams();
        // If the request already sends client in the form or the query, the common client value is
        // not added, so the request's own value is kept.
        if (paramsOfForm.containsKey("client") || urlParams.containsKey("client")) {
            finalParams.remove("client");
        }

        HttpUrl.Builder urlBuilder = url.newBuilder();
        // All existing parameters are removed and re-added, which puts them in hash order with one
        // value per name.
        for (String key : urlParams.keySet()) {
            urlBuilder.removeAllEncodedQueryParameters(key);
        }

        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            urlBuilder.addEncodedQueryParameter(entry.getKey(), entry.getValue());
        }

        // Each common parameter replaces any same-named query parameter, and addQueryParameter
        // encodes its value.
        for (Map.Entry<String, String> param : finalParams.entrySet()) {
            urlBuilder.removeAllQueryParameters(param.getKey());
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }

        if (!EmptyUtil.isEmpty(paramsOfForm)) {
            FormBody.Builder newFormBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : paramsOfForm.entrySet()) {
                String key = entry.getKey();
                // common 参数已经添加在了Url中
                if (!finalParams.containsKey(key)) {
                    newFormBuilder.addEncoded(key, entry.getValue());

                    Log.e("rn_form_debug", "newFormBuilder---key" + key);

                    Log.e("rn_form_debug", "newFormBuilder---" + newFormBuilder);

                }
            }
            // If every field was filtered out, an empty FormBody still replaces the original body,
            // and the new body is always typed as form-urlencoded.
            RequestBody body = newFormBuilder.build();
            return request.newBuilder().url(urlBuilder.build()).method(request.method(), body).build();
        }

        // No form fields were parsed, so the original body is kept and only the URL changes.
        return request.newBuilder().url(urlBuilder.build()).build();
    }
}
