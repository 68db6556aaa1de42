/*
 * Rewrites the cache policy of every outgoing request: with a network connection the request must
 * go to the server, and without one it may only be answered from the HTTP cache.
 */
package com.torsavex.awesome.network;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description: 缓存控制
 * 如果连接到网络则强制重新加载
 * 如果没有连接网络强制使用缓存中的数据
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean isNetEnable = PhoneInfoHelper.isNetworkConnected();
        if (isNetEnable) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
        } else {
            // With FORCE_CACHE and no usable cached entry, OkHttp answers with a 504 response
            // instead of using the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }


}
