/*
 * Implemented by objects that need to be handed a WebView to work on.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.webkit.WebView;

public interface NeedWebView {
    void setWebView(WebView webView);
}
