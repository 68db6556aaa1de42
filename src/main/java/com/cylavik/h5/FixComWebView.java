/*
 * Subclass of ComWebView whose loadUrl and setOverScrollMode drop any failure from the superclass
 * instead of passing it on.
 */
package com.cylavik.h5;

import android.content.Context;
import android.util.AttributeSet;

import tech.cylavik.component.webviewbridge.ComWebView;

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
        try {
            super.loadUrl(url);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable ignored) {
        }
    }
}
