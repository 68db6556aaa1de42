package com.torsavex.awesome.hybrid.webview.expend;

import androidx.core.util.Consumer;

import com.torsavex.awesome.hybrid.nativeapi.HybridLog;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;

import java.util.Map;

/**
 * webview注入接口，public给外层以获得处理接口
 */
public interface Bridge {

    //注册业务名
    <T> void registerHandler(String bizName, Consumer<T> messageObserver);

    //移除业务名
    <T> void removeHandler(String bizName, Consumer<T> messageObserver);

    //存入数据
    <T> void putData(String key, T value);

    //调用js端的处理方法
    <T> void callHandler(String bizName, String param, NativeApi.ResponseCallback<T> callback);

    //扩展参数
    void setExtraParams(Map<String, String> params);

    /**
     * Whether the JS side failed to answer in time.
     */
    void setJsTimedOut(boolean timedOut);

    //处理调用的event
    boolean handleUrl(String url);

    /**
     * Handles a bridge message queue (JSON array text) that arrived outside the page, e.g. handed
     * back by the web cache while it intercepts a bridge request.
     */
    default void handleBridgeMessage(String messageQueue) {
    }

    /**
     * Called on each page start to reset state for the new document.
     */
    void initBridge();

    //注入js脚本
    void injectBridgeScript(String url);

    /**
     * Marks that the current page hit a load or SSL error.
     */
    void setJsError();

    /**
     * Whether the injected script is ready for calls.
     */
    boolean isReady();

    /*
     * Other names callers use for the calls above.
     */

    //注册业务名
    default <T> void register(String bizName, Consumer<T> messageObserver) {
        registerHandler(bizName, messageObserver);
    }

    default <T> void registerEvent(String bizName, Consumer<T> messageObserver) {
        registerHandler(bizName, messageObserver);
    }

    default <T> void registerCallback(String bizName, Consumer<T> messageObserver) {
        registerHandler(bizName, messageObserver);
    }

    default <T> void addListener(String bizName, Consumer<T> messageObserver) {
        registerHandler(bizName, messageObserver);
    }

    default <T> void callHandler(String bizName, Consumer<T> messageObserver) {
        registerHandler(bizName, messageObserver);
    }

    //移除业务名
    default <T> void unregister(String bizName, Consumer<T> messageObserver) {
        removeHandler(bizName, messageObserver);
    }

    default <T> void unregisterEvent(String bizName, Consumer<T> messageObserver) {
        removeHandler(bizName, messageObserver);
    }

    default <T> void unregisterCallback(String bizName, Consumer<T> messageObserver) {
        removeHandler(bizName, messageObserver);
    }

    default <T> void removeListener(String bizName, Consumer<T> messageObserver) {
        removeHandler(bizName, messageObserver);
    }

    //存入数据，交给注册了该业务名的处理者
    default <T> void callNative(String key, T value) {
        putData(key, value);
    }

    default <T> void dispatch(String key, T value) {
        putData(key, value);
    }

    default <T> void dispatchEvent(String key, T value) {
        putData(key, value);
    }

    default <T> void sendEvent(String key, T value) {
        putData(key, value);
    }

    default <T> void postEvent(String key, T value) {
        putData(key, value);
    }

    //调用js端的处理方法
    default <T> void invokeHandler(String bizName, String param, NativeApi.ResponseCallback<T> callback) {
        callHandler(bizName, param, callback);
    }

    //扩展参数
    default void setExtraData(Map<String, String> params) {
        setExtraParams(params);
    }

    default void setJsContext(Map<String, String> params) {
        setExtraParams(params);
    }

    /**
     * The bridge keeps no readable copy of the extra params, so this is always null.
     */
    default Map<String, String> getParams() {
        return null;
    }

    /*
     * Page lifecycle steps under the names the system web view client uses.
     */
    default void onPageStarted() {
        initBridge();
    }

    default void onPageFinished(String url) {
        injectBridgeScript(url);
    }

    default boolean interceptUrl(String url) {
        return handleUrl(url);
    }

    /**
     * Nothing to release by default.
     */
    default void onDestroy() {
    }

    /**
     * A message pushed in by the web view; the default bridge reads its messages from the page's
     * queue through handleUrl instead, so a pushed message is only logged.
     */
    default void handleMessage(Message message) {
        HybridLog.debug("message not handled %s", message);
    }

    /**
     * Runs a tagged message on the caller's own threading instead of the default channel.
     */
    interface CustomExecutor {
        void execute(Message message, NativeApi.ResponseCallback callback);
    }

    /**
     * Runs the callback once the page side can take calls; the default bridge is usable as soon
     * as it exists, so the callback runs at once.
     */
    default void setOnProxyReady(Runnable onReady) {
        if (onReady != null) {
            onReady.run();
        }
    }
}
