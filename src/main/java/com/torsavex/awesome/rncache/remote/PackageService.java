/*
 * Builds one shared Retrofit instance for the package endpoints, choosing the host from the
 * current network environment and parsing bodies with fastjson. Its OkHttp client uses 60-second
 * connect, read and write timeouts, gzip request handling and, when the cache config supplies one,
 * its event listener factory. Because the client is built inside the constructor, the config is
 * read only once, on the first getInstance.
 */
package com.torsavex.awesome.rncache.remote;

import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.awesome.network.GzipRequestInterceptor;
import com.torsavex.awesome.rncache.Config;
import com.torsavex.awesome.rncache.WVCache;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class PackageService {

    private static volatile PackageService instance;

    protected final Retrofit retrofit;

    private String resolveBaseUrl() {
        EnvironmentConfig.Environment environment = EnvironmentConfig.environment;
        // With no environment set, the default host is used, the same one as any unlisted
        // environment name.
        if (environment == null) {
            return "https://packages.example";
        }
        switch (environment.name()) {
            case "PRE":
            case "SIM":
                return "https://packages-preview.example";
            case "TEST":
                return "https://packages-test.example";
            case "STAGE":
                return "https://packages-stage.example/";
            default:
                return "https://packages.example";
        }
    }

    private PackageService() {
        retrofit = new Retrofit.Builder()
                .baseUrl(resolveBaseUrl())
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(buildHttpClient())
                .build();
    }

    public static PackageService getInstance() {
        // Double-checked locking; the volatile field makes a fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (PackageService.class) {
                if (instance == null) {
                    instance = new PackageService();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * Each call asks the shared Retrofit for an IPackageApi proxy.
     */
    public static IPackageApi api() {
        return PackageService.getInstance().create(IPackageApi.class);
    }

    OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
                .newBuilder();
        builder.addInterceptor(new GzipRequestInterceptor());
        Config config = WVCache.getInstance().getConfig();
        // Both the config and its factory may be null, in which case no listener is attached.
        if (config != null && config.getEventListenerFactory() != null) {
            builder.eventListenerFactory(config.getEventListenerFactory());
        }
        return builder.build();
    }
}
