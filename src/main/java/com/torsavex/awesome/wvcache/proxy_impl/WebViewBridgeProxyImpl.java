/*
 * Adapts IWebCacheProxy to the android.webkit request and response types by forwarding each call
 * unchanged to the WVCache singleton. No state is kept here. WVCache.getInstance() is looked up on
 * every call and its result returned as is, so null handling and caching behaviour are those of
 * WVCache.
 */
package com.torsavex.awesome.wvcache.proxy_impl;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.proxy.IWebCacheCallback;
import com.torsavex.awesome.wvcache.proxy.IWebCacheProxy;

/**
 * 默认实现代理
 */
public class WebViewBridgeProxyImpl implements IWebCacheProxy<WebResourceRequest, WebResourceResponse> {

    @Override
    public String getProxyUrl(String originUrl) {
        return WVCache.getInstance().getProxyUrl(originUrl);
    }

    @Override
    public void clearCache() {
        WVCache.getInstance().clearCache();
    }

    @Override
    public void setEnabled(boolean enable) {
        WVCache.getInstance().setEnabled(enable);
    }

    @Override
    public String getLocalPath(String originUrl) {
        return WVCache.getInstance().getLocalPath(originUrl);
    }

    @Override
    public WebResourceResponse interceptRequest(WebResourceRequest webResourceRequest,
                                                IWebCacheCallback iWebCacheCallback) {
        // No null check or conversion is needed here, because WVCache itself takes and returns
        // these android.webkit types.
        return WVCache.getInstance().interceptRequest(webResourceRequest, iWebCacheCallback);
    }

    @Override
    public WebResourceResponse interceptUrl(String url, IWebCacheCallback iWebCacheCallback) {
        return WVCache.getInstance().interceptUrl(url, iWebCacheCallback);
    }

}
