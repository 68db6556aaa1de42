/*
 * Sits between the X5 web view and an optional outside WebViewClient, passing each callback on to
 * that delegate while letting the Bridge hook into page loading. URL loads go to Bridge.handleUrl
 * first and stop there when it returns true. Page start calls initBridge, page finish injects the
 * bridge script, and network or SSL errors call setJsError. Callbacks with no return value run the
 * default super handling and then the delegate. Callbacks that return a value or answer a handler
 * use the delegate instead of super when one is set.
 */
package com.torsavex.awesome.hybrid.webivewx5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

import com.torsavex.awesome.hybrid.webview.expend.Bridge;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 代理WebViewClient，把事件转给外部设置的WebViewClient，并通知Bridge
 */
final class WebViewClientWrapper extends WebViewClient {

    /**
     * Shared with the owning WebViewX5, which builds the bridge before this wrapper and never
     * replaces it on an existing wrapper.
     */
    final Bridge bridge;
    /**
     * The outside client, assigned directly by WebViewX5.setWebViewClient. Null means only the
     * default handling runs. It is not final, so it can be swapped while the wrapper stays
     * installed on the view.
     */
    WebViewClient delegate;

    public WebViewClientWrapper(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
        if (null != delegate) {
            delegate.onLoadResource(webView, url);
        }
    }

    /**
     * 先交给bridge处理，bridge处理了就拦截
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The bridge sees every navigation first. A URL it claims never reaches the delegate, so a
        // delegate cannot block or reroute bridge messages.
        if (bridge.handleUrl(url)) {
            return true;
        }
        if (null != delegate) {
            // The delegate's answer replaces the default one rather than being combined with it.
            return delegate.shouldOverrideUrlLoading(webView, url);
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Same order as the String overload, using the request's URL converted to text.
        if (bridge.handleUrl(webResourceRequest.getUrl().toString())) {
            return true;
        }
        if (null != delegate) {
            return delegate.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        if (null != delegate) {
            delegate.onPageStarted(webView, url, bitmap);
        }
        // initBridge runs after both the default handling and the delegate have seen the start,
        // making it the last step for each new page.
        bridge.initBridge();
    }

    /**
     * JS bridge 的注入时机是 onPageFinished
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The injection is requested before the delegate is told the page finished.
        bridge.injectBridgeScript(url);
        if (null != delegate) {
            delegate.onPageFinished(webView, url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Both onReceivedError overloads mark the bridge before the delegate runs.
        bridge.setJsError();
        if (null != delegate) {
            delegate.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        bridge.setJsError();
        if (null != delegate) {
            delegate.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        // HTTP error responses are only passed on and do not call setJsError, unlike network and
        // SSL errors.
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        if (null != delegate) {
            delegate.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (null != delegate) {
            // With a delegate present, its response is final, even null, and the default
            // interception is not consulted. All three shouldInterceptRequest overloads follow
            // this rule.
            return delegate.shouldInterceptRequest(webView, url);
        }
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (null != delegate) {
            return delegate.shouldInterceptRequest(webView, webResourceRequest);
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
        if (null != delegate) {
            return delegate.shouldInterceptRequest(webView, webResourceRequest, bundle);
        }
        return super.shouldInterceptRequest(webView, webResourceRequest, bundle);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);
        if (null != delegate) {
            delegate.doUpdateVisitedHistory(webView, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView webView, Message message, Message message1) {
        super.onFormResubmission(webView, message, message1);
        if (null != delegate) {
            delegate.onFormResubmission(webView, message, message1);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        // Exactly one of the delegate or the default handling receives the auth handler, so the
        // request is not answered twice.
        if (null != delegate) {
            delegate.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The bridge is marked before the choice is made, so it happens whether or not the
        // delegate goes on past the error. As with auth, only one side gets the handler.
        bridge.setJsError();
        if (null != delegate) {
            delegate.onReceivedSslError(webView, sslErrorHandler, sslError);
        } else {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        if (null != delegate) {
            delegate.onReceivedClientCertRequest(webView, clientCertRequest);
        } else {
            super.onReceivedClientCertRequest(webView, clientCertRequest);
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float v, float v1) {
        super.onScaleChanged(webView, v, v1);
        if (null != delegate) {
            delegate.onScaleChanged(webView, v, v1);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        super.onUnhandledKeyEvent(webView, keyEvent);
        if (null != delegate) {
            delegate.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        if (null != delegate) {
            // As with request interception, a present delegate's answer alone decides whether the
            // key event is taken.
            return delegate.shouldOverrideKeyEvent(webView, keyEvent);
        }
        return super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message message, Message message1) {
        super.onTooManyRedirects(webView, message, message1);
        if (null != delegate) {
            delegate.onTooManyRedirects(webView, message, message1);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        super.onReceivedLoginRequest(webView, realm, account, args);
        if (null != delegate) {
            delegate.onReceivedLoginRequest(webView, realm, account, args);
        }
    }

    @Override
    public void onDetectedBlankScreen(String s, int i) {
        super.onDetectedBlankScreen(s, i);
        if (null != delegate) {
            delegate.onDetectedBlankScreen(s, i);
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        super.onPageCommitVisible(webView, url);
        if (null != delegate) {
            delegate.onPageCommitVisible(webView, url);
        }
    }
}
