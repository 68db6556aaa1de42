/*
 * OkHttp interceptor that copies form-body fields into one map and URL query parameters into
 * another. It then builds a new request whose URL is a rebuilt copy of the original and proceeds
 * with it. Only the URL is set on the copied builder, so the method, headers and body carry over
 * unchanged.
 */
package com.torsavex.awesome.ocr.net;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class NetSignInterceptor implements Interceptor {
    public NetSignInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl httpUrl = originalRequest.url();
        RequestBody oldBody = originalRequest.body();
        Map<String, String> auth = new HashMap<>();
        Map<String, String> allParams = new HashMap<>();
        //*POST请求中 FormBody才是存放请求参数的地方
        if (oldBody instanceof FormBody) {
            for (int i = 0; i < ((FormBody) oldBody).size(); i++) {
                String name = ((FormBody) oldBody).name(i);
                String value = ((FormBody) oldBody).value(i);
                if (value != null) {
                    auth.put(name, value);
                }
            }
        }
        //*GET 请求中以HttpUrl query 来传递参数
        for (int i = 0; i < httpUrl.querySize(); i++) {
            String name = httpUrl.queryParameterName(i);
            String value = httpUrl.queryParameterValue(i);
            if (value != null) {
                // The HashMap keeps the last value for a repeated name, so a=1&a=2 leaves a mapped
                // to 2.
                allParams.put(name, value);
            }
        }
        Request newRequest;
        HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
        HttpUrl build = httpBuilder.build();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        requestBuilder.url(build);
        newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }
}
