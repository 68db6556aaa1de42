/*
 * Supplies what a React Native instance takes from the host app: a cached OkHttpClient and the
 * list of ReactPackages for a bundle. Both methods read GRNSdk's config without a null check, so
 * that config must be set before either is called. The client is built once and then reused, while
 * the package list is rebuilt on every call.
 */
package com.torsavex.awesome.grn.manager;

import androidx.annotation.NonNull;

import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.base.GzReanimatedPackage;
import com.torsavex.awesome.grn.core.grnpackage.CHDReactPackage;
import com.torsavex.awesome.grn.core.interceptor.ApiEventListenerFactory;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.network.ReactCookieJarContainer;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * description: 自定义ReactNativeHost
 */

public class CustomReactNativeHost {

    private OkHttpClient okHttpClient;

    public OkHttpClient getOkHttpClient() {
        // Once the client is cached, interceptors added to the config later are not applied.
        if (okHttpClient != null) {
            return okHttpClient;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new ReactCookieJarContainer())
                .eventListenerFactory(new ApiEventListenerFactory("source-react-native"));
        // Config interceptors are added after the fixed 30-second timeouts, the cookie jar and the
        // event listener factory. An empty list adds nothing.
        List<Interceptor> interceptors = GRNSdk.getInstance().getConfig().getInterceptors();
        if (!CollectionUtil.isEmpty(interceptors)) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return okHttpClient = builder.build();
    }

    public List<ReactPackage> createReactPackages(String bundleName) {
        List<ReactPackage> packages = new ArrayList<>();
        MainReactPackage mainReactPackage = GRNSdk.getInstance().getConfig().getMainReactPackage();
        // Falls back to a new MainReactPackage when the config gives none, so a main package is
        // always the first entry.
        if (mainReactPackage == null) {
            packages.add(new MainReactPackage());
        } else {
            packages.add(mainReactPackage);
        }
        // The SDK's own packages follow the main package, and config-supplied packages are
        // appended last.
        packages.add(new CHDReactPackage(GRNSdk.getInstance().getConfig().getExtras()));
        packages.add(new CHDViewReactPackage());
        //reanimated
        packages.add(new GzReanimatedPackage(bundleName));
        List<ReactPackage> reactPackages = GRNSdk.getInstance().getConfig().getReactPackages();
        if (!EmptyUtil.isEmpty(reactPackages)) {
            packages.addAll(reactPackages);
        }
        return packages;
    }

    /**
     * Exposes the config's view managers through a package that has no native modules. Each call
     * copies them into a new list.
     */
    class CHDViewReactPackage implements ReactPackage {

        @NonNull
        @Override
        public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext context) {
            return Collections.emptyList();
        }

        @NonNull
        @Override
        public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
            List<ViewManager> viewManagers = new ArrayList<>();
            List<ViewManager> views = GRNSdk.getInstance().getConfig().getViewManagers();
            if (!EmptyUtil.isEmpty(views)) {
                viewManagers.addAll(views);
            }
            return viewManagers;
        }
    }
}
