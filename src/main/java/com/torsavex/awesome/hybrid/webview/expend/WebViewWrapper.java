package com.torsavex.awesome.hybrid.webview.expend;

import android.content.Context;
import android.view.ViewParent;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wraps a WebView so callers can use the bridge, back handling and title bar height without
 * depending on one WebView class.
 */
public interface WebViewWrapper {

    /**
     * 设置返回 Callback
     */
    void setBackDelegate(WebViewWrapper.BackDelegateCallback callback);

    /**
     * 拦截返回按钮，处理自定义返回处理
     *
     * @param needInterceptBackBtn true时拦截返回按钮，处理backDelegateCallback
     */
    void setAllowRefresh(boolean needInterceptBackBtn);

    /**
     * 设置标题底部边界
     */
    void setTitleBarHeight(Provider<Integer> func);

    /**
     * 获取标题底部边界
     */
    int getTitleBarHeight();

    /**
     * 销毁，onDestroy使用
     */
    void destroy();

    /**
     * 简单包装webview addJavascriptInterface
     */
    void addJavascriptInterface(Object object, String name);

    /**
     * 简单包装webview chromeClient
     */
    void setWebChromeClient(Object chromeClient);

    /**
     * 简单包装webview viewClient
     */
    void setWebViewClient(Object client);

    /**
     * 简单包装webview onResume
     */
    void onResume();

    /**
     * 简单包装webview onDestroy
     */
    void onDestroy();


    /**
     * 简单包装webview 清空
     */
    void removeAllViews();

    /**
     * 简单包装webview 设置显示隐藏
     */
    void setVisibility(int viewable);

    /**
     * 协助progress，方便外界直接使用
     */
    void setProgress(int progress);

    /**
     * 协助title，方便外界直接使用
     */
    void setTitle(String title);


    ViewParent getParent();

    int getWidth();

    int getHeight();


    /**
     * 获取webview的唯一识别号
     */
    String getWebUniqueId();


    Bridge getBridge();

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void reload();

    void evaluateJavascript(String script, ValueCallbackWrapper<String> resultCallback);

    Context getContext();

    boolean canGoBack();

    void goBack();

    void evaluateJs(String js);

    String getUrl();

    /**
     * Same as setBackDelegate.
     */
    default void backDelegate(WebViewWrapper.BackDelegateCallback callback) {
        setBackDelegate(callback);
    }

    /**
     * Goes back in the web history when there is one; the callback gets whether it went back.
     */
    default void goBack(WebViewWrapper.BackDelegateCallback callback) {
        boolean canGoBack = canGoBack();
        if (canGoBack) {
            goBack();
        }
        if (callback != null) {
            callback.onResult(canGoBack);
        }
    }

    default void onTitleBarRightClick(String type) {
        WebViewUtils.onTitleBarRightClick(this, type);
    }

    /**
     * Receives the result of a delegated back press; false means native default back handling
     * runs.
     */
    interface BackDelegateCallback {
        /**
         * 回退状态
         *
         * @param state true 回退成功，false 使用native默认的回退
         */
        void onResult(boolean state);
    }

}
