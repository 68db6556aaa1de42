/*
 * Reports page-load performance for a WebView. onPageStarted binds the client to the view and, for
 * an APMWebView, passes the page URL to that view's AndroidObject. onPageFinished injects a script
 * that sends window.performance.timing as JSON back to the same object, and the error callbacks
 * forward their descriptions to it. Errors are reported only after onPageStarted has captured the
 * AndroidObject.
 */
package com.cylavik.apm.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.cylavik.apm.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * APMWebViewClient provide default implement for some callback method.
 */
public class APMWebViewClient extends WVJBWebViewClient {

    /**
     * Set on the first finish at progress 100 and never reset, so the timing script is injected at
     * most once per client, even across later navigations.
     */
    private AtomicBoolean isWebLoadFinished = new AtomicBoolean(false);

    private AndroidObject mAndroidObject;

    public APMWebViewClient(Activity activity, WebView webView) {
        super(activity, webView);
    }

    public APMWebViewClient(Activity activity, WebView webView, WVJBHandler webViewMessageHandler) {
        super(activity, webView, webViewMessageHandler);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.d("网页加载完成,WebView进度:" + view.getProgress());
        // Requiring progress 100 skips finish callbacks that arrive while loading is still
        // incomplete, when the timing fields may not yet be filled.
        if (view.getProgress() == 100 && !isWebLoadFinished.get()) {
            Logger.d("注入js脚本");
            isWebLoadFinished.set(true);
            // Formats to javascript:apm.sendResource(...), which calls AndroidObject.sendResource
            // with the timing object serialized as a JSON string.
            String loadUrl = String.format("javascript:%s.sendResource(JSON.stringify(window.performance.timing));", APMWebView.ANDROID_OBJECT_NAME);
            view.loadUrl(loadUrl);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        Logger.d("网页开始加载:" + url);


        //将webView设置为当前有效的WebView
        if (webView != null && this.webView == null) {
            this.webView = webView;
        }
        // Only the first page start captures the object and its URL, so later navigations are
        // still reported under the first URL.
        if (this.webView instanceof APMWebView && mAndroidObject == null) {
            // mAndroidObject stays null unless the view is an APMWebView, and the error
            // callbacks below then skip reporting.
            mAndroidObject = ((APMWebView) this.webView).getAndroidObject();
            ((APMWebView) this.webView).getAndroidObject().setUrl(url);
        }
    }


    @Override
    @Deprecated
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.d("回调旧版本onReceivedError():错误描述:" + description + "\t错误代码:" + errorCode + "失败的Url:" + failingUrl);
        if (mAndroidObject != null) {
            mAndroidObject.handleError(description);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        Logger.d("回调onReceivedSslError()：\terror:" + error.toString());
        if (mAndroidObject != null) {
            mAndroidObject.handleError(error.toString());
        }
    }
}
