package com.torsavex.awesome.hybrid.webview.expend;

import androidx.core.util.Consumer;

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
}
