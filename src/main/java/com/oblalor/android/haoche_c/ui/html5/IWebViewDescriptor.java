/*
 * Callback through which a ComWebView is handed over for binding.
 */
package com.oblalor.android.haoche_c.ui.html5;

import tech.cylavik.component.webviewbridge.ComWebView;

/**
 * Html5 For ComWebView
 */
public interface IWebViewDescriptor {
    void bindWebView(ComWebView comWebView);
}
