/*
 * Signs each outgoing request and attaches the result under the name sign. SignHelper.sign
 * computes the signature from the URL query parameters and the form fields. Form fields come from
 * a FormBody, or from a ProgressRequestBody whose content type is
 * application/x-www-form-urlencoded, which is written out and parsed. The mode chosen at
 * construction decides whether the signature goes into the URL query or a header.
 */
package com.torsavex.cylavik.grn_beetle_biz.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.network.SignHelper;
import com.torsavex.awesome.utils.log.LogHelper;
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

/**
 * 签名拦截器
 */
public class ReactSignInterceptor implements Interceptor {

    /**
     * Any mode other than MODE_ON_QUERY, not only MODE_ON_HEADER, puts the signature in a header.
     */
    public static final int MODE_ON_QUERY = 1;

    public static final int MODE_ON_HEADER = 2;

    private final int mMode;

    /**
     * 签名参数的添加位置
     *
     * @param mode Accepted values are {@link #MODE_ON_QUERY} or {@link #MODE_ON_HEADER}
     */
    public ReactSignInterceptor(int mode) {
        mMode = mode;
    }

    public ReactSignInterceptor() {
        this(MODE_ON_QUERY);
    }

    /**
     * 生成签名
     *
     * @return tokens
     */
    private String sign(Request request) {
        //1、获取参数
        Map<String, String> queryParams = new HashMap<>();
        HttpUrl httpUrl = request.url();
        // Names are map keys, so a repeated name keeps only its last value; for example, ?a=1&a=2
        // signs a=2. The same holds for form fields.
        for (int i = 0; i < httpUrl.querySize(); i++) {
            queryParams.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
        }

        //2、获取 body 中的参数
        Map<String, String> formParams = new HashMap<>();
        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                formParams.put(formBody.name(i), formBody.value(i));
            }
        }

        try {
            //2.1、如果是 ProgressRequestBody
            if (request.body() instanceof ProgressRequestBody) {
                String contentType = request.header("content-type");
                //只获取 formBody 签名
                boolean isFormBody = contentType != null && contentType.contains("application/x-www-form-urlencoded");
                if (isFormBody) {
                    Buffer buffer = new Buffer();
                    // Writes the whole body into a local buffer so it can be read as UTF-8 text
                    // and split into fields.
                    request.body().writeTo(buffer);
                    String bodyContent = buffer.readUtf8();
                    Map<String, String> formBodyMap = convertFormBodyToMap(bodyContent);
                    if (formBodyMap != null && !formBodyMap.isEmpty()) {
                        formParams.putAll(formBodyMap);
                    }
                    LogHelper.tag("Module-NetSecurity").debug("ProgressRequestBody#formBodyMap:%s", formBodyMap != null ? formBodyMap : "NULL");
                }
            }
        } catch (Exception e) {
            // A failure here is only logged, and signing goes on with the query and form fields
            // already gathered.
            LogHelper.tag("Module-NetSecurity").error("ProgressRequestBody#formBodyMap:%s", Log.getStackTraceString(e));
        }

        //3、根据参数计算签名，返回 tokens
        return SignHelper.sign(queryParams, formParams);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        //1、向 url 中加入 sign
        if (mMode == MODE_ON_QUERY) {
            HttpUrl.Builder queryBuilder = originRequest.url().newBuilder();
            // The signature is computed from the original request, so the sign parameter is not
            // part of its own input.
            queryBuilder.addQueryParameter("sign", sign(originRequest));
            return chain.proceed(originRequest.newBuilder().url(queryBuilder.build()).build());
        }

        //2、向 header 中加入 sign
        Request.Builder headerBuilder = originRequest.newBuilder();
        // addHeader appends, so any sign header already present is kept next to the new one.
        headerBuilder.addHeader("sign", sign(originRequest));
        return chain.proceed(headerBuilder.build());
    }

    /**
     * 将 formBody 的参数转成 map，用于计算签名
     *
     * @param formBody "a=1&b=2"
     */
    private static Map<String, String> convertFormBodyToMap(String formBody) throws UnsupportedEncodingException {
        // Returns null for null or empty text. Only parts with exactly one = are kept, so for
        // a=1&b=&c=x=y&d only a=1 survives. Keys and values are URL-decoded as UTF-8, so a%20b=1+2
        // yields key "a b" with value "1 2".
        if (TextUtils.isEmpty(formBody)) {
            return null;
        }
        String[] parts = formBody.split("&");
        // Text made only of & splits to an empty array, so an input such as && returns null here.
        if (parts.length == 0) {
            return null;
        }
        Map<String, String> formBodyMap = new HashMap<>();
        for (String part : parts) {
            String[] kv = part.split("=");
            if (kv.length == 2) {
                formBodyMap.put(
                        URLDecoder.decode(kv[0], "UTF-8"),
                        URLDecoder.decode(kv[1], "UTF-8")
                );
            }
        }
        return formBodyMap;
    }
}
