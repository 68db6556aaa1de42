/*
 * Declares web view services: preloading a web view, building the user agent for a context, and
 * closing H5 pages that are already open.
 */
package com.torsavex.cylavik.bls.api;

import android.content.Context;

import com.torsavex.awesome.common.base.Service;

public interface H5WebviewService extends Service {

    // 预加载webview
    void preloadWebview();

    String getUserAgent(Context context);

    /**
     * 关闭已打开的 H5 页面(如直播间转为悬浮窗时)
     */
    void closeWebviewPages();
}
