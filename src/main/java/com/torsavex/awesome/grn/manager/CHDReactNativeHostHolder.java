/*
 * Holds one process-wide CustomReactNativeHost and installs a GRNProvider delegate when initialize
 * runs. The delegate forwards HTTP client and package requests to that host, and token and SDK id
 * requests to GRNSdk. The host is created only once, but each call to initialize installs a fresh
 * delegate.
 */
package com.torsavex.awesome.grn.manager;

import androidx.annotation.NonNull;

import com.torsavex.awesome.grn.GRNSdk;
import com.facebook.react.ReactPackage;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * description: 对应ReactNativeHost
 */

public class CHDReactNativeHostHolder {

    private static CustomReactNativeHost reactNativeHost;

    static CustomReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    /**
     * 初始化
     *
     * @param isDebug 是否debug模式
     */
    public static void initialize(boolean isDebug) {
        if (reactNativeHost == null) {
            // Because the host is created only once, repeated initialize calls share it along with
            // its cached OkHttpClient.
            reactNativeHost = new CustomReactNativeHost();
        }
        GRNProvider.install(new GRNProvider.GRNProviderDelegate() {

            @NonNull
            @Override
            public OkHttpClient createHttpClient() {
                return reactNativeHost.getOkHttpClient();
            }

            @NonNull
            @Override
            public Provider<String> getTokenProvider() {
                // The provider looks up the token on every get(), so a token that GRNSdk changes
                // later is still picked up.
                return () -> getSdkToken();
            }

            private String getSdkToken() {
                return GRNSdk.getInstance().getToken();
            }

            @NonNull
            @Override
            public List<ReactPackage> createReactPackages(@NonNull String bundleName) {
                return reactNativeHost.createReactPackages(bundleName);
            }

            @Override
            public int getSdkId() {
                return GRNSdk.getInstance().getSdkId();
            }
        });
    }
}
