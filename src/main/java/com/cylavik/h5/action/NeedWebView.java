/*
 * Contract for objects that need the WebView they work with handed to them.
 */
package com.cylavik.h5.action;

import android.webkit.WebView;

public interface NeedWebView {
    void bindWebView(WebView view);
}
