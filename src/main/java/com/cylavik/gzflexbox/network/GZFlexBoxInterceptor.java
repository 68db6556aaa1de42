/*
 * OkHttp interceptor that replaces any User-Agent header with the agent string from GZFlexBox
 * before the request continues down the chain.
 */
package com.cylavik.gzflexbox.network;

import com.cylavik.gzflexbox.GZFlexBox;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GZFlexBoxInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request requestWithHeaders = null;
        // If building the new request throws, the original request proceeds unchanged.
        try {
            requestWithHeaders = addHeaders(request);
        } catch (Exception e) {
        }
        return chain.proceed(requestWithHeaders != null ? requestWithHeaders : request);
    }

    private Request addHeaders(Request request) {
        Request newRequest;
        Request.Builder requestBuilder = request.newBuilder();
        try {
            // The old header is removed before the new one is added. If fetching or adding the
            // agent throws, the request is still built, with no User-Agent at all.
            requestBuilder.removeHeader("User-Agent");
            requestBuilder.addHeader("User-Agent", GZFlexBox.getInstance().getUserAgent());

        } catch (Exception e) {
            e.printStackTrace();
        }
        newRequest = requestBuilder.build();
        return newRequest;
    }
}
