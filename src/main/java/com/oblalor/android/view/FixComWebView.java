/*
 * Web view from the bridge library in which exceptions from two calls are caught and dropped. A
 * failed loadUrl gives the caller no signal and leaves the view showing whatever it showed before.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;

import tech.cylavik.component.webviewbridge.ComWebView;

/**
 * ComWebView that swallows exceptions thrown by loadUrl and setOverScrollMode.
 */
public class FixComWebView extends ComWebView {

    public FixComWebView(Context context) {
        super(context);
    }

    public FixComWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixComWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void loadUrl(String url) {
        // Only Exception is caught here, so Errors still propagate out of loadUrl.
        try {
            super.loadUrl(url);
        } catch (Exception e) {
        }
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        // Throwable is caught here, so Errors thrown by the superclass are dropped as well.
        try {
            super.setOverScrollMode(overScrollMode);
        } catch (Throwable e) {
        }
    }
}
