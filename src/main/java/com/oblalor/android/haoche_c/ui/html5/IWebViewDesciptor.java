/*
 * Contract for components that are handed a ComWebView to work with through attachWebView.
 */
package com.oblalor.android.haoche_c.ui.html5;

import tech.cylavik.component.webviewbridge.ComWebView;

/**
 * webview 基础加载模块
 */

public interface IWebViewDesciptor {

    public void attachWebView(ComWebView webView);
}
