/*
 * Lazily created singleton holding three IWebCacheProxy slots, for the X5 WebView, the plain
 * WebView and the bridge web views, each written by its setter and read by its getter. Nothing is
 * installed by default, so each getter returns null until its setter has run.
 */
package com.torsavex.awesome.wvcache.proxy;

/**
 * 存储原生注入的IWebCacheProxy实现
 */
public class WvCacheProxyImplHolder {
    private static volatile WvCacheProxyImplHolder instance;

    private WvCacheProxyImplHolder() {

    }

    /**
     * Uses double-checked locking; the volatile field keeps other threads from seeing a partly
     * constructed instance.
     */
    public static WvCacheProxyImplHolder getInstance() {
        if (instance == null) {
            synchronized (WvCacheProxyImplHolder.class) {
                if (instance == null) {
                    instance = new WvCacheProxyImplHolder();
                }
            }
        }
        return instance;
    }

    private IWebCacheProxy x5Proxy;
    private IWebCacheProxy webViewProxy;

    public IWebCacheProxy getX5Proxy() {
        return x5Proxy;
    }

    public IWebCacheProxy getWebViewProxy() {
        return webViewProxy;
    }

    public void setX5Proxy(IWebCacheProxy x5Proxy) {
        this.x5Proxy = x5Proxy;
    }

    public void setWebViewProxy(IWebCacheProxy webViewProxy) {
        this.webViewProxy = webViewProxy;
    }

    private IWebCacheProxy bridgeProxy;

    /**
     * The proxy used by web views running the JS bridge client.
     */
    public IWebCacheProxy getBridgeProxy() {
        return bridgeProxy;
    }

    public void setBridgeProxy(IWebCacheProxy bridgeProxy) {
        this.bridgeProxy = bridgeProxy;
    }
}
