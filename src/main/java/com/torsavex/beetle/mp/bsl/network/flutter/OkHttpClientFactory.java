/*
 * Holds one shared OkHttpClient, built when the class loads with 30-second read and connect
 * timeouts. Each request's client is derived from it through newBuilder.
 */
package com.torsavex.beetle.mp.bsl.network.flutter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

class OkHttpClientFactory {
    static OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);
        client = builder.build();
    }
}
