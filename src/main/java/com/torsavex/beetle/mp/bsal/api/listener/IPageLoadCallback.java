package com.torsavex.beetle.mp.bsal.api.listener;

/**
 * 页面秒开回调
 *
 */
public interface IPageLoadCallback {

    /**
     * 页面加载完成
     */
    void onPageLoaded();

    /**
     * 页面加载失败
     */
    void onPageLoadFailed();
}
