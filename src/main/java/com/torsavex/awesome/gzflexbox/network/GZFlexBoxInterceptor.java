/*
 * OkHttp interceptor that replaces each outgoing request's User-Agent with the value from
 * GZFlexBox before passing it down the chain.
 */
package com.torsavex.awesome.gzflexbox.network;

import com.torsavex.awesome.gzflexbox.GZFlexBox;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 灵蜂拦截器
 */
public class GZFlexBoxInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            // If rebuilding fails, the original request proceeds unchanged.
            request = addHeaders(request);
        } catch (Exception e) {
        }

        return chain.proceed(request);
    }

    /**
     * 统一设置公共请求头 User-Agent
     *
     * @param request 原始请求
     * @return 添加请求头后的请求
     */
    private Request addHeaders(Request request) {
        Request.Builder requestBuilder = request.newBuilder();
        try {
            // addHeader appends, so removing first leaves a single User-Agent value.
            requestBuilder.removeHeader("User-Agent");
            requestBuilder.addHeader("User-Agent", GZFlexBox.getInstance().getUserAgent());
        } catch (Exception e) {
            // If reading the agent fails, the request is still built, with the old header already
            // removed.
            e.printStackTrace();
        }
        return requestBuilder.build();
    }
}
