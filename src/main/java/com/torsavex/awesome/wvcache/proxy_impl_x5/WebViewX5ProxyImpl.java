/*
 * Adapts IWebCacheProxy to the X5 WebView's request and response types while reusing the WVCache
 * singleton, which works with android.webkit types. Cache management and URL lookups pass straight
 * through. Interception wraps the incoming X5 request in an android.webkit view and converts the
 * android.webkit response back into an X5 one.
 */
package com.torsavex.awesome.wvcache.proxy_impl_x5;

import android.net.Uri;

import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.proxy.IWebCacheCallback;
import com.torsavex.awesome.wvcache.proxy.IWebCacheProxy;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.Map;

/**
 * X5 实现代理
 */
public class WebViewX5ProxyImpl implements IWebCacheProxy<WebResourceRequest, WebResourceResponse> {

    /**
     * Copies mime type, encoding, status code, reason phrase, headers and data stream into the X5
     * response; a null result from WVCache stays null.
     */
    private WebResourceResponse convertResponse(android.webkit.WebResourceResponse resourceResponse) {
        if (resourceResponse == null) {
            return null;
        }

        WebResourceResponse x5WebResourceResponse = new WebResourceResponse(
                resourceResponse.getMimeType(),
                resourceResponse.getEncoding(),
                resourceResponse.getStatusCode(),
                resourceResponse.getReasonPhrase(),
                resourceResponse.getResponseHeaders(),
                resourceResponse.getData());

        return x5WebResourceResponse;
    }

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
    public WebResourceResponse interceptRequest(WebResourceRequest request, IWebCacheCallback iWebCacheCallback) {
        // A null request returns null before WVCache is consulted.
        if (request == null) {
            return null;
        }

        // This anonymous wrapper delegates each getter to the captured X5 request at call time and
        // copies nothing, so WVCache sees the same URL, method, headers and flags.
        android.webkit.WebResourceRequest webViewResourceRequest = new android.webkit.WebResourceRequest() {

            @Override
            public Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }

            @Override
            public boolean isRedirect() {
                return request.isRedirect();
            }

            @Override
            public boolean hasGesture() {
                return request.hasGesture();
            }

            @Override
            public String getMethod() {
                return request.getMethod();
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return request.getRequestHeaders();
            }


        };

        // The wrapped request goes in and the android.webkit result is converted on the way out.
        return convertResponse(WVCache.getInstance().interceptRequest(webViewResourceRequest, iWebCacheCallback));
    }

    @Override
    public WebResourceResponse interceptUrl(String url, IWebCacheCallback iWebCacheCallback) {
        // Only the response needs converting, since the input is a plain URL string.
        return convertResponse(WVCache.getInstance().interceptUrl(url, iWebCacheCallback));
    }
}
