/*
 * Adapts the system WebView's chrome callbacks to the shared WebChromeClientDelegate. Progress and
 * title go to the delegate after the framework's own handling. Both file chooser entry points hand
 * their callback to the delegate, which starts the picker and answers the callback when the owner
 * routes the activity result back.
 */
package com.cylavik.h5;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * System WebView chrome client of the new H5 container; everything goes to the shared delegate.
 */
public class WebChromeClientSystem extends WebChromeClient {
    final WebChromeClientDelegate delegate;

    public WebChromeClientSystem(WebChromeClientDelegate delegate) {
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

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        delegate.openFileChooser(valueCallback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A null FileChooserParams falls back to the delegate's GET_CONTENT intent. The delegate
        // always returns true, so the WebView waits for the callback even when the picker failed
        // to start, and the delegate then answers it with null.
        return delegate.showFileChooser(filePathCallback, fileChooserParams == null ? null : fileChooserParams.createIntent());
    }
}
