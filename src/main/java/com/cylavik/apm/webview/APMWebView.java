/*
 * A WebView subclass that registers one AndroidObject as a JavaScript interface under the name
 * "apm" in every constructor, so page scripts can call its annotated methods. getAndroidObject
 * returns that same instance, which the client uses to set the page URL and report errors.
 */
package com.cylavik.apm.webview;

import android.content.Context;
import android.util.AttributeSet;

import tech.cylavik.component.webviewbridge.ComWebView;

/**
 * 用于APM平台自己使用的APMWebView
 */
public class APMWebView extends ComWebView {

    private AndroidObject mAndroidObject = new AndroidObject();

    public APMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(mAndroidObject, APMWebView.ANDROID_OBJECT_NAME);
    }

    public APMWebView(Context context) {
        super(context);
        super.addJavascriptInterface(mAndroidObject, APMWebView.ANDROID_OBJECT_NAME);
    }

    public APMWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.addJavascriptInterface(mAndroidObject, APMWebView.ANDROID_OBJECT_NAME);
    }

    public static final String ANDROID_OBJECT_NAME = "apm";

    public AndroidObject getAndroidObject() {
        return mAndroidObject;
    }
}
