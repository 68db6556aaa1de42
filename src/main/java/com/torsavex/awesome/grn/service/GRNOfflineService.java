/*
 * Configures and starts the shared WVCache singleton. A GRNMonitorCallback is attached first, then
 * start() gets a Config built from the SDK's app key and cache root, the current environment, a
 * 1000 ms timeout, an API event listener factory and the preload and offline callbacks.
 */
package com.torsavex.awesome.grn.service;

import android.app.Application;

import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.core.interceptor.ApiEventListenerFactory;
import com.torsavex.awesome.grn.manager.SharePreferenceManager;
import com.torsavex.awesome.grn.offline.GRNOfflineCallback;
import com.torsavex.awesome.grn.offline.GRNPreloadCallback;
import com.torsavex.awesome.grn.track.GRNMonitorCallback;
import com.torsavex.awesome.rncache.Config;
import com.torsavex.awesome.rncache.WVCache;
import com.torsavex.awesome.utils.android.PackageUtil;

public class GRNOfflineService {

    /**
     * SharedPreferences key, read as a boolean with default false. Its value is passed to
     * setLogEnabled, so turning it on only turns on cache logging here.
     */
    public static final String SP_RN_STATIC_MODE = "rn_static_mode";

    public static void initCache(Application application){
        // The monitor callback is set before start(), so it is already on the instance when the
        // configured cache starts.
        WVCache.getInstance().setMonitorCallback(new GRNMonitorCallback());
        WVCache.getInstance().start(new Config.Builder(application)
                .setAppKey(GRNSdk.getInstance().getAppKey())
                .setCacheRootDir(GRNSdk.getInstance().getCacheRootDir())
                .setDebug(false)
                // 是否是离线化的静态模式
                .setLogEnabled(SharePreferenceManager.getInstance(application).getBoolean(SP_RN_STATIC_MODE, false))
                .setEnvironment(PackageUtil.getEnvironment())
                .setTimeoutMillis(1000L)
                .setEventListenerFactory(new ApiEventListenerFactory())
                .setPreloadCallback(new GRNPreloadCallback())
                .setOfflineCallback(new GRNOfflineCallback())
                .build());
    }
}
