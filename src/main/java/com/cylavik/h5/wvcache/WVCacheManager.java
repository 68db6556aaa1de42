/*
 * Configures and fronts an offline web resource cache for WebViews, through one lazily created
 * instance. Two flags are fixed when that instance is built: caching and preloading are each on
 * unless the app is in debug mode and the matching A/B check also fails. When caching is on, init
 * builds a Config, starts WVCache, then registers the bridge and X5 proxies and the debug helper.
 * The intercept methods forward to the registered X5 proxy and return null while none is set.
 * Pause, resume, trim and clear go straight to WVCache.
 */
package com.cylavik.h5.wvcache;

import android.content.Context;
import android.content.Intent;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.wvcache.Config;
import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.preload.PreloadManager;
import com.torsavex.awesome.wvcache.proxy.IWebCacheCallback;
import com.torsavex.awesome.wvcache.proxy.WvCacheProxyImplHolder;
import com.torsavex.awesome.wvcache.proxy_impl.WebViewBridgeProxyImpl;
import com.torsavex.awesome.wvcache.proxy_impl_x5.WebViewX5ProxyImpl;
import com.torsavex.awesome.wvcache.tools.DebugEntranceActivity;
import com.torsavex.awesome.wvcache.tools.float_extension.floatview.WvCacheDebugHelper;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import javax.inject.Provider;

/**
 * desc  : 离线包模块初始化
 */
public final class WVCacheManager {

    /**
     * Creates the manager on the first getInstance call; later calls get that same object back.
     */
    private static final Singleton<WVCacheManager> instanceHolder = new Singleton<WVCacheManager>() {
        @Override
        protected WVCacheManager create() {
            return new WVCacheManager();
        }
    };

    public static WVCacheManager getInstance() {
        return instanceHolder.get();
    }

    /**
     * True when isHitOrDefault for its key (default true) returns true, or whenever debug mode is
     * off, so only debug mode can turn caching off.
     */
    private volatile boolean cacheEnabled =
            Common.getService(IABService.class).isHitOrDefault("2508", true)
                    || !(Common.getService(IDeveloperService.class).isDebugMode());

    /**
     * Same rule as cacheEnabled but under its own key; preloadUrl needs both flags.
     */
    private volatile boolean preloadEnabled =
            Common.getService(IABService.class).isHitOrDefault("3726", true)
                    || !(Common.getService(IDeveloperService.class).isDebugMode());

    public void clearCache() {
        WVCache.getInstance().clearCache();
    }

    public void init() {
        // Name of the cache directory handed to the Config builder.
        String rootDir = "c2c";

        // With caching off, nothing is set up and no proxy is registered here, so the intercept
        // methods return null.
        if (cacheEnabled) {
            // The timeout is 3000 ms. A Provider is handed over instead of a value, so
            // CommonUtil.getExtraInfo is read each time the cache calls get.
            Config config = new Config.Builder(Common.getInstance().getApplication())
                    .setCacheDirName(rootDir)
                    .setDebug(false)
                    .setDeviceId(DeviceInfoManager.getInstance().getDeviceId())
                    .setAppVersion(PackageUtil.getVersionName())
                    .setTimeoutMillis(3000L)
                    .setExtraInfoProvider(new Provider<String>() {
                        @Override
                        public String get() {
                            return CommonUtil.getExtraInfo();
                        }
                    })
                    .build();
            WVCache.getInstance().init(config);

            // Registered after WVCache.init; shouldInterceptRequest and shouldInterceptUrl rely on
            // the X5 proxy set here.
            WvCacheProxyImplHolder.getInstance().setBridgeProxy(new WebViewBridgeProxyImpl());
            WvCacheProxyImplHolder.getInstance().setX5Proxy(new WebViewX5ProxyImpl());

            WvCacheDebugHelper.getInstance().init(Common.getInstance().getApplication(), true);

        }
    }

    /**
     * Returns the X5 proxy's result cast to the X5 WebResourceResponse type, or null when no X5
     * proxy is registered, which lets the WebView load the request itself.
     */
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request, IWebCacheCallback callback) {
        if (WvCacheProxyImplHolder.getInstance().getX5Proxy() != null) {
            return (WebResourceResponse) WvCacheProxyImplHolder.getInstance().getX5Proxy().interceptRequest(request, callback);
        }
        return null;
    }

    /**
     * Same as shouldInterceptRequest but keyed by a bare URL string.
     */
    public WebResourceResponse shouldInterceptUrl(String url, IWebCacheCallback callback) {
        if (WvCacheProxyImplHolder.getInstance().getX5Proxy() != null) {
            return (WebResourceResponse) WvCacheProxyImplHolder.getInstance().getX5Proxy().interceptUrl(url, callback);
        }
        return null;
    }

    public void pauseCache() {
        WVCache.getInstance().pause();
    }

    public void resumeCache() {
        WVCache.getInstance().resume();
    }

    /**
     * Does nothing, without any signal, unless cacheEnabled and preloadEnabled are both true.
     */
    public void preloadUrl(String url) {
        if (cacheEnabled && preloadEnabled) {
            PreloadManager.INSTANCE.preload(url);
        }
    }

    public void trimCache() {
        WVCache.getInstance().trim();
    }

    /**
     * Starts the cache debug entry screen with an explicit Intent from the given context.
     */
    public void openDebugActivity(Context context) {
        Intent intent = new Intent(context, DebugEntranceActivity.class);
        context.startActivity(intent);
    }

    private WVCacheManager() {
    }
}
