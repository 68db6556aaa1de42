/*
 * Gives the X5 side the same forwarding: page progress and received titles go to the shared chrome
 * delegate after the superclass handles them.
 */
package com.cylavik.h5.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class SimpleWebChromeClientX5 extends WebChromeClient {
    private final SimpleWebChromeClientDelegate delegate;

    public SimpleWebChromeClientX5(SimpleWebChromeClientDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        delegate.onProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        delegate.onTitle(title);
    }
}
