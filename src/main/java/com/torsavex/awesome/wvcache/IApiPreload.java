package com.torsavex.awesome.wvcache;

import android.webkit.WebResourceRequest;

import com.torsavex.awesome.wvcache.remote.model.PreloadWebResourceResponse;

public interface IApiPreload {


    /**
     * 根据 URL 获取预加载的响应。
     *
     * @param lastloadUrl 页面 URL。
     * @return 预加载的响应
     */
    PreloadWebResourceResponse getResponseForUrl(String lastloadUrl);

    /**
     * Same purpose as getResponseForUrl, but keyed by a whole WebResourceRequest.
     */
    PreloadWebResourceResponse getResponseForRequest(WebResourceRequest webResourceRequest);
}
