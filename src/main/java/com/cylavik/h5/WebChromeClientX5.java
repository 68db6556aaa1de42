package com.cylavik.h5;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView chrome client of the new H5 container; progress and title go to the shared delegate.
 */
public class WebChromeClientX5 extends WebChromeClient {
    final WebChromeClientDelegate delegate;

    public WebChromeClientX5(WebChromeClientDelegate delegate) {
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
