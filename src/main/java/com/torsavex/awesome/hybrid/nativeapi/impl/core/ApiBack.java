/*
 * execute goes back in the web view's history when it can; otherwise it finishes the activity
 * passed as context. It answers success with an empty Model either way.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.app.Activity;
import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import javax.inject.Inject;

/**
 * Native API "back": goes back in the web history, or closes the page when there is none.
 */
@AutoRegister
@Target
public class ApiBack implements NativeApi {

    @Inject
    public WebViewWrapper webView;

    @Override
    public boolean parseParams(String json) {
        return true;
    }

    @Override
    public Response execute(Context context) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        return Response.of(new Model());
    }

    @Override
    public String getName() {
        return NAME_BACK;
    }
}
