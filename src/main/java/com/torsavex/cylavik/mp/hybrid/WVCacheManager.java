/*
 * Process-wide gate around the WVCache web-resource cache. The constructor reads two feature
 * switches once. initialize configures WVCache and registers the bridge and X5 proxies, but only
 * when caching is on. Later calls forward to WVCache, PreloadManager or the X5 proxy.
 * interceptRequest and interceptUrl return null unless an X5 proxy has been registered, so
 * initialize must run first. Pause, resume, clear and release forward without checking
 * cacheEnabled.
 */
package com.torsavex.cylavik.mp.hybrid;

import android.content.Context;
import android.content.Intent;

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
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.api.DeveloperService;
import com.torsavex.cylavik.mp.utils.Utils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import javax.inject.Provider;

public final class WVCacheManager {
    /**
     * The instance is built on the first getInstance, which is when the switches are read; later
     * changes to those AB values are not picked up.
     */
    private static final Singleton<WVCacheManager> singleton = new Singleton<WVCacheManager>() {
        @Override
        protected WVCacheManager create() {
            return new WVCacheManager();
        }
    };

    public static WVCacheManager getInstance() {
        return singleton.get();
    }

    /**
     * volatile so values set in the constructor are visible to other threads that call in later.
     */
    private volatile boolean cacheEnabled;
    private volatile boolean preloadEnabled;

    private WVCacheManager() {
        // On when beacon "2508" is enabled (default true) or developer logging is off. E.g. beacon
        // off with logging on gives false; beacon off with logging off gives true.
        cacheEnabled = Common.getService(ABService.class).isBeaconEnabledOrDefault("2508", true)
                || !Common.getService(DeveloperService.class).isLogEnabled();
        // Same rule with beacon "3726"; preloading also needs cacheEnabled, see preloadUrl.
        preloadEnabled = Common.getService(ABService.class).isBeaconEnabledOrDefault("3726", true)
                || !Common.getService(DeveloperService.class).isLogEnabled();
    }

    public void clearCache() {
        WVCache.getInstance().clearCache();
    }

    public void initialize() {
        if (cacheEnabled) {
            // Fixed business line, debug off and a 3000 ms timeout; extra info comes from
            // Utils.getParams each time the provider is queried, not once at init.
            WVCache.getInstance().init(new Config.Builder(Common.getInstance().getApplication())
                    .setBusinessLine("c2c")
                    .setDebug(false)
                    .setDeviceId(DeviceInfoManager.getInstance().getDeviceId())
                    .setAppVersion(PackageUtil.getVersionName())
                    .setTimeoutMillis(3000L)
                    .setExtraInfoProvider(new Provider<String>() {
                        @Override
                        public String get() {
                            return Utils.getParams();
                        }
                    })
                    .build());
            // 注册WebView Bridge实现
            WvCacheProxyImplHolder.getInstance().setBridgeProxy(new WebViewBridgeProxyImpl());
            // 注册x5WebView实现
            WvCacheProxyImplHolder.getInstance().setX5Proxy(new WebViewX5ProxyImpl());

            // The debug helper is started only inside the enabled branch, with the application and
            // true.
            WvCacheDebugHelper.getInstance().init(Common.getInstance().getApplication(), true);
        }
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request, IWebCacheCallback callback) {
        // Null-checked because the proxy is only set by initialize; the cast relies on the X5
        // proxy returning the X5 WebResourceResponse type.
        if (WvCacheProxyImplHolder.getInstance().getX5Proxy() != null) {
            return (WebResourceResponse) WvCacheProxyImplHolder.getInstance().getX5Proxy().interceptRequest(request, callback);
        }
        return null;
    }

    public WebResourceResponse interceptUrl(String url, IWebCacheCallback callback) {
        if (WvCacheProxyImplHolder.getInstance().getX5Proxy() != null) {
            return (WebResourceResponse) WvCacheProxyImplHolder.getInstance().getX5Proxy().interceptUrl(url, callback);
        }
        return null;
    }

    public void resumeCache() {
        WVCache.getInstance().resume();
    }

    public void pauseCache() {
        WVCache.getInstance().pause();
    }

    public void preloadUrl(String url) {
        // Both switches must be on, so preload stays off whenever caching is off.
        if (cacheEnabled && preloadEnabled) {
            PreloadManager.INSTANCE.preload(url);
        }
    }

    public void releaseCache() {
        WVCache.getInstance().release();
    }

    public void openDebugPage(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed must be able to start an
        // activity without it, such as an Activity.
        context.startActivity(new Intent(context, DebugEntranceActivity.class));
    }
}
