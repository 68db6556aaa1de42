/*
 * Holds the single process-wide CustomReactNativeHost. setUpHost builds it and installs an OkHttp
 * client factory for React Native's networking. get returns the host, which is null until
 * setUpHost has run. A later setUpHost call replaces both the host and the factory.
 */
package com.torsavex.cylavik.grn_beetle_biz;

import android.app.Application;

import com.torsavex.cylavik.grn_beetle_biz.interceptor.ApiEventListenerFactory;
import com.torsavex.cylavik.grn_beetle_biz.interceptor.CommonParamsInterceptor;
import com.torsavex.cylavik.grn_beetle_biz.interceptor.ReactSignInterceptor;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * RN Host代理
 *
 */
public class CHDReactNativeHostHolder {
    private static CustomReactNativeHost sCustomReactNativeHost;

    public static CustomReactNativeHost get() {
        return sCustomReactNativeHost;
    }

    public static void setUpHost(Application application, boolean isDebug) {
        sCustomReactNativeHost = new CustomReactNativeHost(application, isDebug);

        setUpOkhttpClientFactory();
    }

    /**
     * rn内部的网络请求http服务换成我们自己的，这样我们可以统一添加一些特定的请求参数
     */
    private static void setUpOkhttpClientFactory() {
        // One signing interceptor instance is created here and shared by every client the factory
        // builds, while the common-params interceptor and cookie jar are new for each client.
        final ReactSignInterceptor reactSignInterceptor = new ReactSignInterceptor(2);
        OkHttpClientProvider.setOkHttpClientFactory(() -> {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // OkHttp runs application interceptors in the order they are added, so common
            // parameters are already on a request before it reaches the signing interceptor.
            builder.readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new CommonParamsInterceptor())
                    .addInterceptor(reactSignInterceptor)
                    .cookieJar(new ReactCookieJarContainer())
                    .eventListenerFactory(new ApiEventListenerFactory("source-react-native"));

            return builder.build();
        });

    }
}
