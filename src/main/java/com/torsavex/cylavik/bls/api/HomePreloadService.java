/*
 * Declares home page preloading. It covers an on/off switch, home visibility, the preload state
 * and result, starting, clearing and releasing a preload, and the home URL and cache key.
 */
package com.torsavex.cylavik.bls.api;

import android.content.Context;

import com.torsavex.awesome.common.base.Service;

/**
 * 首页预加载接口
 */
public interface HomePreloadService extends Service {

    String TAG = "HomePreloadService";

    // 设置是否开启预加载
    void setPreloadEnabled(boolean enable);

    // 是否开启 预加载
    boolean isPreloadEnabled();

    // 获取当前页面是否在home界面
    boolean isHomeVisible();

    void setHomeVisible(boolean homeVisible);

    /**
     * Stores a flag and URL pair. updateHomeData below takes the same pair, but with a boxed
     * Boolean, so a null flag is possible there.
     */
    void setPreloadResult(boolean isFlag,String url);

    // 是否被预加载
    boolean isPreloadReady();

    // 清除缓存数据
    void clearPreload();

    // 更新数据
    void updateHomeData(Boolean isFlag,String url);

    void preloadHome();

    String getHomeUrl();
    void startPreload(Context context, String url);

    // 是否正在加载
    boolean isPreloading();

    // 首页缓存的key
    String getHomeCacheKey(Context context);

    void releasePreload();

}
