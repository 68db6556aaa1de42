/*
 * Adapts system WebView callbacks to a shared WebViewClientDelegate. Page start, history updates,
 * page finish and errors are passed on to the delegate. URL overrides go to the delegate first,
 * with a callback that can go back or load a URL on the same WebView. Resource requests are routed
 * through the cache proxy, and any bridge messages it produces are handed to the page's bridge.
 * The delegate's binding and other fields are assigned after construction, so every callback
 * depends on that setup having run.
 */
package com.cylavik.h5;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.torsavex.awesome.hybrid.webivew_blank.BlankWebViewClientSystem;
import com.torsavex.awesome.wvcache.proxy.WvCacheProxyImplHolder;

import java.util.Map;

public class WebViewClientSystem extends BlankWebViewClientSystem {
    /**
     * Holds the object passed in, not a copy, so callbacks here write canGoBack into it and read
     * its binding, shared with whoever else holds it.
     */
    final WebViewClientDelegate delegate;

    public WebViewClientSystem(WebViewClientDelegate delegate) {
        this.delegate = delegate;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Each page start calls backToBrowser after the base class has handled the event.
        delegate.backToBrowser();
    }




    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        // Refreshed on every history update, so delegate.canGoBack follows the WebView after back,
        // forward or reload navigation.
        delegate.canGoBack = view.canGoBack();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The delegate sees the finished URL before the base class runs.
        delegate.onPageFinished(url);
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();

        // The request is reduced to its URL string so that both overloads share one delegate
        // decision.
        if (shouldOverrideUrlLoading(view, url)) {
            return true;
        }

        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The callback wraps this view, so the delegate can go back or load a URL with extra
        // headers without holding the WebView itself.
        boolean handled = delegate.shouldOverrideUrl(new WebViewClientDelegate.WebViewCallback() {
            @Override
            public void goBack() {
                view.goBack();
            }

            @Override
            public void loadUrl(String url, Map<String, String> map) {
                view.loadUrl(url, map);
            }
        }, url);
        if (handled) {
            return true;
        }
        // The base class decides only when the delegate did not handle the URL.
        return super.shouldOverrideUrlLoading(view, url);
    }




    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(errorCode, description, failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }



    /**
     * 先把SSL错误通知给delegate，再交给默认处理
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {


        // These fallback values are reported if reading the SslError throws, for example when
        // error is null.
        int err = -100001;
        String errDesc = "ssl error";
        try {
            err = error.getPrimaryError();
            errDesc = error.toString();
        } catch (Throwable throwable) {


        }
        // The delegate is told through its legacy error path before the base class receives the
        // handler.
        delegate.onReceivedErrorLegacy(err, errDesc);

        try {
            // Any failure in the base handling is swallowed, so this callback does not throw back
            // into the WebView.
            super.onReceivedSslError(view, handler, error);
        } catch (Throwable throwable) {

        }

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // bridge未初始化时走默认处理
        if (delegate.binding != null && delegate.binding.webview.getBridge() == null) {
            return super.shouldInterceptRequest(view, url);
        }
        try {
            // The proxy's result is cast to WebResourceResponse. Any exception, including a failed
            // cast, falls back to the base class. Bridge messages from the intercepted URL go to
            // dispatchBridgeMessage.
            return (WebResourceResponse) WvCacheProxyImplHolder.getInstance().getBridgeProxy().interceptUrl(url, bridgeMessage -> dispatchBridgeMessage(bridgeMessage));
        } catch (Exception e) {
            return super.shouldInterceptRequest(view, url);
        }
    }

    private void dispatchBridgeMessage(String message) {
        // Reads the bridge when a message arrives, so binding must be set and its webview must
        // have a bridge at that moment.
        delegate.binding.webview.getBridge().handleBridgeMessage(message);
    }

    private void dispatchBridgeRequestMessage(String message) {
        delegate.binding.webview.getBridge().handleBridgeMessage(message);
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // bridge未初始化时走默认处理
        if (delegate.binding != null && delegate.binding.webview.getBridge() == null) {
            return super.shouldInterceptRequest(view, request);
        }
        try {
            // Works like the URL overload, but passes the whole request to the proxy.
            return (WebResourceResponse) WvCacheProxyImplHolder.getInstance().getBridgeProxy().interceptRequest(request, bridgeMessage -> dispatchBridgeRequestMessage(bridgeMessage));
        } catch (Exception e) {
            return super.shouldInterceptRequest(view, request);
        }

    }

}
