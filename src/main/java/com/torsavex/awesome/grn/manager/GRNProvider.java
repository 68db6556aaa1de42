package com.torsavex.awesome.grn.manager;

import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.OkHttpClientProvider;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Static holder for the host delegate and React Native's OkHttp factory.
 */
public final class GRNProvider {

    private static GRNProviderDelegate delegate;

    private GRNProvider() {

    }

    public static GRNProviderDelegate getDelegate() {
        return delegate;
    }

    public static void install(final GRNProviderDelegate delegate) {
        GRNProvider.delegate = delegate;
        // The factory reads the delegate given here, not the field, so React Native networking
        // keeps using that client even after a later install.
        OkHttpClientProvider.setOkHttpClientFactory(new OkHttpClientFactory() {
            @Override
            public OkHttpClient createNewNetworkModuleClient() {
                // The delegate returns a cached client, so network modules share one instance.
                return delegate.createHttpClient();
            }
        });
        // 提前初始化 GRNBundleManager
        GRNBundleManager.getInstance();
    }

    public interface GRNProviderDelegate {

        /**
         * 创建一个 OkHttpClient 实例
         *
         * @return OkHttpClient
         */
        OkHttpClient createHttpClient();

        /**
         * 创建 token 提供者
         *
         * @return Token Provider
         */
        Provider<String> getTokenProvider();

        /**
         * 获取ReactPackages
         */
        List<ReactPackage> createReactPackages(String bundleName);

        int getSdkId();

        /**
         * App id reported with RN monitor events; the SDK id unless the host gives another.
         */
        default int getAppId() {
            return getSdkId();
        }

        /**
         * Provider of the signed-in user's id; "" when the host gives none.
         */
        default Provider<String> getUserId() {
            return () -> "";
        }
    }
}
