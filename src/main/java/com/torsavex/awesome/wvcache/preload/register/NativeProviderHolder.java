/*
 * Maps native call names to preload providers. The static initializer fills a shared map with six
 * entries from WVCacheProviders when the class loads, and callProvider looks up a key and passes
 * the parameter map to that provider's get. getInstance lazily creates one instance with
 * double-checked locking; the map is static, so it is ready before any instance exists.
 */
package com.torsavex.awesome.wvcache.preload.register;

import com.torsavex.awesome.wvcache.annotation.PreloadProvider;
import com.torsavex.awesome.wvcache.annotation.WvCacheComponent;
import com.torsavex.awesome.wvcache.annotation.WvCacheInjectPoint;
import com.cylavik.h5.wvcache.WVCacheProviders;

import java.util.HashMap;
import java.util.Map;

@WvCacheComponent
public class NativeProviderHolder {

    /**
     * Written only from the static initializer, so it is filled before any caller can reach
     * callProvider.
     */
    private static final Map<String, PreloadProvider<String, Map<String, Object>>> providers = new HashMap<>();


    /**
     * volatile makes the fully built instance visible to threads that skip the lock in
     * getInstance.
     */
    private static volatile NativeProviderHolder instance = null;

    private NativeProviderHolder() {

    }

    public static NativeProviderHolder getInstance() {
        if (instance == null) {
            synchronized (NativeProviderHolder.class) {
                // The second check stops two threads that both saw null from each creating an
                // instance.
                if (instance == null) {
                    instance = new NativeProviderHolder();
                }
            }
        }
        return instance;
    }

    static {
        // Runs once, when the class is initialized.
        registerProviders();
    }

    /*------------------------------------------------------------- 注册 ----------------------------------------------------------*/
    /**
     * 注册提供者
     */
    @WvCacheInjectPoint
    private static void registerProviders() {
        // Registering a key that already exists replaces the earlier provider, as HashMap.put
        // does.
        register("getClientTime", WVCacheProviders.timestampProvider());
        register("getUserInfo", WVCacheProviders.userProvider());
        register("getDeviceInfo", WVCacheProviders.deviceInfoProvider());
        register("getLocation", WVCacheProviders.locationProvider());
        register("getSelectedCity", WVCacheProviders.cityProvider());
        register("calculateSign", WVCacheProviders.signProvider());
    }


    private static void register(String key, PreloadProvider<String, Map<String, Object>> provider) {
        providers.put(key, provider);
    }


    /* --------------------------------------------------------- public -----------------------------------------------------------------*/
    public String callProvider(String key, Map<String, Object> param) {
        String data = "";
        // An unregistered key yields "" without touching any provider.
        if (!providers.containsKey(key)) {
            return data;
        }
        PreloadProvider<String, Map<String, Object>> provider = providers.get(key);
        // A key registered with a null provider also yields "".
        if (provider != null) {
            data = provider.get(param);
        }
        return data;
    }
}
