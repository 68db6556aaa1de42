/*
 * Keeps one process-wide registry that pairs each page key with its IWebProxy and with a
 * WebViewWrapper waiting to be attached. bindWebView parks a wrapper under a key. The first
 * getOrCreateProxy for that key takes the wrapper out and builds an AndroidWebProxyImpl around it,
 * so binding has to happen before the first proxy lookup. removeProxy ends the pairing.
 */
package com.torsavex.awesome.hybrid.bridge.android;

import android.text.TextUtils;

import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import java.util.HashMap;

/**
 * 功能描述：桥管理类
 */
public class AndroidJsBridgeManager {

    private final HashMap<String, IWebProxy> proxies = new HashMap<>();
    private final HashMap<String, WebViewWrapper> webViews = new HashMap<>();

    public static AndroidJsBridgeManager getInstance() {
        return AndroidJsBridgeManager.Inner.getInstance();
    }

    private AndroidJsBridgeManager() {

    }

    /**
     * Holder class: the JVM creates INSTANCE only when getInstance first touches Inner, and class
     * initialization guarantees that creation happens once.
     */
    private static class Inner {
        private static final AndroidJsBridgeManager INSTANCE = new AndroidJsBridgeManager();

        static AndroidJsBridgeManager getInstance() {
            return INSTANCE;
        }
    }


    public boolean removeProxy(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (proxies.containsKey(key)) {
            proxies.remove(key);
            return true;
        }
        return false;
    }

    public WebViewWrapper removeWebView(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (webViews.containsKey(key)) {
            return webViews.remove(key);
        }
        return null;
    }

    /**
     * An empty or null key never matches in getProxy, so each such call builds a fresh proxy with
     * no wrapper and overwrites the entry stored under that key.
     */
    public IWebProxy getOrCreateProxy(String key) {
        IWebProxy proxy = getProxy(key);
        if (proxy != null) {
            return proxy;
        }
        AndroidWebProxyImpl impl = new AndroidWebProxyImpl();
        impl.setWebUniqueId(key);
        // Removing the wrapper from webViews hands it to this proxy alone; a wrapper bound after
        // this call stays in webViews and never reaches the existing proxy.
        impl.setWebView(removeWebView(key));
        proxies.put(key, impl);
        return impl;
    }

    public IWebProxy getProxy(String uniqueId) {
        if (TextUtils.isEmpty(uniqueId)) {
            return null;
        }
        if (proxies.containsKey(uniqueId)) {
            return proxies.get(uniqueId);
        }
        return null;
    }

    public void bindWebView(String uniqueId, WebViewWrapper webView) {
        if (TextUtils.isEmpty(uniqueId)) {
            return;
        }
        webViews.put(uniqueId, webView);
    }


}
