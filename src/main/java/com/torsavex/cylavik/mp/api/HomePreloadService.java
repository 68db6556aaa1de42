package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * home页提前加载
 */
public interface HomePreloadService extends Service {

    /**
     * 请求预加载主页
     */
    void preloadHome();

    /**
     * 清除预加载结果
     */
    void clearPreload();

    /**
     * 获取预加载的URL
     *
     * @return 预加载的URL
     */
    String getPreloadUrl();

    /**
     * 获取主页预加载状态
     *
     * @return 预加载状态
     */
    boolean isPreloadReady();

    /**
     * 获取预加载开关
     *
     * @return 预加载开关状态
     */
    boolean isPreloadEnabled();
}
