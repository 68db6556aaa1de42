/*
 * Adapts one WebViewWrapper to the IWebProxy contract, so native APIs reach a page without holding
 * the view themselves. Each instance owns a NativeApiLoader, filled once in the constructor, and
 * answers getNativeApi from that loader's name map. Page-facing calls forward to the wrapper or to
 * its bridge. While no wrapper is set they do nothing, and the size getters return 0.
 */
package com.torsavex.awesome.hybrid.bridge.android;

import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.torsavex.awesome.hybrid.bridge.NativeApiLoader;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import java.util.Map;

/**
 * 功能描述：安卓WebView Native通讯代理，负责桥接两者
 */
public class AndroidWebProxyImpl implements IWebProxy {

    /**
     * Built per proxy, so the API objects and any state they keep are not shared between page
     * keys.
     */
    private final NativeApiLoader apiLoader;
    /**
     * Assigned by AndroidJsBridgeManager when the proxy is created and may be null; every
     * forwarding method checks it first.
     */
    private WebViewWrapper webView;

    private String uniqueId;//webview唯一标识

    public AndroidWebProxyImpl() {
        apiLoader = new NativeApiLoader();
        apiLoader.registerApis();
    }


    private static void invokeBackCallback(BackDelegateCallback callback, boolean handle) {
        callback.onResult(handle);
    }

    @Override
    public String getWebUniqueId() {
        return uniqueId;
    }


    public void setWebUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public NativeApi getNativeApi(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Reads the loader's map directly; an unregistered name yields null, like an empty one,
        // and DefaultAndroidBridgeCallDelegate turns that null into a no-such-api response.
        if (apiLoader.nativeApis.containsKey(name)) {
            return apiLoader.nativeApis.get(name);
        }
        return null;
    }

    /**
     * 注册对应处理器，给对应方使用
     *
     * @param handlerName 处理器名字
     * @param call        实现方的对应调用
     * @param <T>         泛型 调用对方的实体
     */

    @Override
    public <T> void registerHandler(String handlerName, Consumer<T> call) {
        if (webView != null) {
            webView.getBridge().registerHandler(handlerName, call);
        }
    }

    /**
     * 调用，给自己使用
     *
     * @param handlerName 处理器名字
     * @param call        自己的调用
     * @param <T>         泛型 自己的实体
     */

    @Override
    public <T> void callHandler(String handlerName, Consumer<T> call) {
        if (webView != null) {
            webView.getBridge().callHandler(handlerName, call);
        }
    }

    /**
     * 触发事件
     *
     * @param eventName 事件名称
     * @param require   事件描述
     * @param switchTo  事件需要处理的环境
     * @param data      事件携带数据
     * @param <T>       事件携带数据的类型
     */

    @Override
    public <T> void dispatchEvent(String eventName, String require, String switchTo, T data) {
        if (webView != null) {
            // Only the event name and data reach the bridge; require and switchTo are not
            // forwarded.
            webView.getBridge().dispatchEvent(eventName, data);
        }
    }

    /**
     * 调用web侧处理器，第二个参数不使用
     */

    @Override
    public void invokeHandler(String handlerName, String extra, String data) {
        if (webView != null) {
            // extra is dropped and the bridge receives null as its third argument.
            webView.getBridge().invokeHandler(handlerName, data, null);
        }
    }

    /**
     * 读取web页面上注入的参数
     *
     * @return 始终为null
     */

    @Override
    public Map<String, String> getParams() {
        if (webView != null) {
            // The bridge's return value is discarded here.
            webView.getBridge().getParams();
        }
        return null;
    }

    /**
     * 设置web页面额外参数
     *
     * @param extra 额外数据对象
     */
    @Override
    public void setExtraData(Map<String, String> extra) {
        if (webView != null) {
            webView.getBridge().setExtraData(extra);
        }
    }

    /**
     * 设置title titlebar 或者 title 或者title_cancel
     *
     * @param title
     */
    @Override
    public void setTitle(String title) {
        if (webView != null) {
            // The title string is passed to evaluateJs unchanged.
            webView.evaluateJs(title);
        }
    }

    /**
     * 页面刷新
     */
    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }


    /**
     * 设置返回事件 用于原生返回之前传递信息到web
     *
     * @param back
     */
    @Override
    public void setBackDelegate(BackDelegateCallback back) {
        if (webView != null) {
            // The wrapper's result is relayed to back through invokeBackCallback; with no wrapper
            // the delegate is dropped and never called.
            webView.setBackDelegate(result -> invokeBackCallback(back, result));
        }
    }

    /**
     * Only affects later calls; a back delegate set earlier while no wrapper was attached is not
     * replayed.
     */
    public void setWebView(WebViewWrapper webView) {
        this.webView = webView;
    }

    @Override
    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * 返回webview本身是否能继续处理back，没有webview时返回true
     *
     * @return boolean
     */
    @Override
    public boolean canGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        }
        return true;
    }

    /**
     * 获取当前页面的url，目前始终返回null
     *
     * @return null
     */
    @Override
    public String getUrl() {
        return null;
    }

    /**
     * 获取当前H5页面高度
     */
    @Override
    public int getHeight() {
        if (webView != null) {
            // 0 when no wrapper is attached, as in getTitleBarHeight and getWidth.
            return webView.getHeight();
        }
        return 0;
    }

    /**
     * web里原生titleBar高度
     */
    @Override
    public int getTitleBarHeight() {
        if (webView != null) {
            return webView.getTitleBarHeight();
        }
        return 0;
    }


    /**
     * 获取宽度
     */
    @Override
    public int getWidth() {
        if (webView != null) {
            return webView.getWidth();
        }
        return 0;
    }
}
