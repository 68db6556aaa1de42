/*
 * Plays the same adapter role for the X5 view: page start, finish and error callbacks reach the
 * shared delegate after the superclass, and URL overrides follow the delegate's rules.
 */
package com.cylavik.h5.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public class SimpleWebViewClientX5 extends WebViewClient {
    private final SimpleWebViewClientDelegate delegate;

    public SimpleWebViewClientX5(SimpleWebViewClientDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        delegate.notifyPageFinished(s);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        delegate.notifyPageStarted(s);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // A missing description or URL is replaced with an empty string before the delegate is
        // told.
        delegate.notifyReceivedError(webResourceError.getErrorCode(), webResourceError.getDescription() == null ? "" :webResourceError.getDescription().toString(),webResourceRequest.getUrl()==null?"":webResourceRequest.getUrl().toString() );
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // the default implementation cancels the load
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        // Reports the SslError's primary code and its text after the superclass has handled the
        // error.
        delegate.notifyErrorCode(sslError.getPrimaryError(), sslError.toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, String s) {
        // Wraps the view so that the delegate can go back, only when history allows it, or load a
        // URL; the delegate's boolean decides whether the view skips loading s.
        return this.delegate.shouldOverrideUrl(new SimpleWebViewClientDelegate.WebViewCallback() {
            @Override
            public void goBack() {
                if(webView.canGoBack()) {
                    webView.goBack();
                }
            }

            @Override
            public void loadUrl(String url, Map<String, String> headers) {
                webView.loadUrl(url, headers);
            }
        }, s);
    }
}
