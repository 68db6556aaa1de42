/*
 * A WebView subclass whose constructors each register one AndroidObject for page JavaScript under
 * the global name apm. Scripts can then call apm.sendResource, apm.sendError and apm.firstScreen,
 * and getAndroidObject returns that same instance.
 */
package com.torsavex.awesome.apm.webview;

import android.content.Context;
import android.util.AttributeSet;

import tech.cylavik.component.webviewbridge.ComWebView;

public class APMWebView extends ComWebView {

    /**
     * Field initializers run before the rest of each constructor body, so the object is non-null
     * when it is registered.
     */
    private AndroidObject androidObject = new AndroidObject();

    public APMWebView(Context context) {
        super(context);
        super.addJavascriptInterface(androidObject, "apm");
    }

    public APMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(androidObject, "apm");
    }

    public APMWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.addJavascriptInterface(androidObject, "apm");
    }

    /**
     * 获取注册到WebView的Android Js交互对象
     *
     * @return
     */
    public AndroidObject getAndroidObject() {
        return androidObject;
    }
}
