/*
 * execute sends ACTION_CLOSE_WEBVIEW with no payload through the injected web view's bridge, and
 * answers success with an empty Model.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import javax.inject.Inject;

/**
 * Native API "closeWebview": asks the page owner to close the web view layer through the
 * "close_webview" event.
 */
@AutoRegister
@Target
public class ApiCloseWebview implements NativeApi {

    @Inject
    public WebViewWrapper webView;

    @Override
    public boolean parseParams(String json) {
        return true;
    }

    @Override
    public Response execute(Context context) {
        // Without an injected web view or a bridge, no event is sent, but the page still gets
        // success.
        if (webView != null && webView.getBridge() != null) {
            webView.getBridge().callNative(ACTION_CLOSE_WEBVIEW, null);
        }
        return Response.of(new Model());
    }

    @Override
    public String getName() {
        return NAME_CLOSE_WEBVIEW;
    }
}
