/*
 * Keeps one process-wide registry of web proxies keyed by a unique id. createOrUpdateWebProxy
 * looks up an id through getWebProxy. It then either refreshes the stored proxy's url and launch
 * parameters, or builds a FlutterWebProxyImpl, registers its handlers under that id and stores it.
 */
package com.torsavex.beetle.mp.brl.flutter.bridge;

import android.text.TextUtils;

import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;

import java.util.HashMap;
import java.util.Map;

public class FlutterJsBridgeManager {

    private FlutterJsBridgeManager() {
    }

    /**
     * 获取单例
     */
    public static FlutterJsBridgeManager getInstance() {
        return Inner.getInstance();
    }

    private final HashMap<String, IWebProxy> proxies = new HashMap<>();

    /**
     * Holder class: the JVM creates INSTANCE only when Inner is first initialized, which happens
     * on the first getInstance call.
     */
    private static class Inner {
        private static final FlutterJsBridgeManager INSTANCE = new FlutterJsBridgeManager();

        static FlutterJsBridgeManager getInstance() {
            return INSTANCE;
        }
    }

    public boolean removeWebProxy(String uniqueId) {
        if (TextUtils.isEmpty(uniqueId)) return false;
        // Returns true only when an entry for the id was present and removed.
        if (proxies.containsKey(uniqueId)) {
            proxies.remove(uniqueId);
            return true;
        }
        return false;
    }

    /**
     * An empty or null id never matches in getWebProxy, so each such call builds a new proxy and
     * stores it under that key, replacing the previous one.
     */
    public IWebProxy createOrUpdateWebProxy(String uniqueId, String url, Map<String, String> params) {
        IWebProxy proxy = getWebProxy(uniqueId);
        if (proxy != null) {
            if (proxy instanceof FlutterWebProxyImpl) {
                ((FlutterWebProxyImpl) proxy).setUrlAndParams(url, params);
            }
            return proxy;
        }
        FlutterWebProxyImpl webProxyImpl = new FlutterWebProxyImpl();
        webProxyImpl.registerHandlers(uniqueId);
        proxies.put(uniqueId, webProxyImpl);
        webProxyImpl.setUrlAndParams(url, params);
        return webProxyImpl;
    }

    public IWebProxy getWebProxy(String uniqueId) {
        if (TextUtils.isEmpty(uniqueId)) return null;
        if (proxies.containsKey(uniqueId)) {
            return proxies.get(uniqueId);
        }
        return null;
    }
}
