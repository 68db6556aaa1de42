/*
 * Holds one template OkHttpClient, built in the static initializer with 30-second read and connect
 * timeouts; BaseRequest derives every client from it with newBuilder.
 */
package tech.cylavik.component.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

class OkHttpClientFactory {

    static OkHttpClient mTemplateClient;

    //初始化模板OkHttpClient
    static {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);
        mTemplateClient = okHttpBuilder.build();
    }
}
