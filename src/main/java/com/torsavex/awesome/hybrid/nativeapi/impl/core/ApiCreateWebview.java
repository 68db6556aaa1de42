/*
 * parseParams keeps the raw JSON for getParams and builds a fresh NewWebviewData from it. execute
 * passes that data with ACTION_CREATE_WEBVIEW through the injected web view's bridge and answers
 * success with an empty Model.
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

import org.json.JSONObject;

/**
 * Native API "createWebview": asks the page owner to open a new web view layer through the
 * "create_webview" event; url is required, title and hasTitleBar are optional.
 */
@AutoRegister
@Target
public class ApiCreateWebview implements NativeApi {

    @Inject
    public WebViewWrapper webView;

    private NewWebviewData data = new NewWebviewData();

    private String params;

    @Override
    public boolean parseParams(String json) {
        // The raw text is stored before parsing, so getParams returns it even when the JSON is
        // invalid.
        params = json;
        NewWebviewData newData = new NewWebviewData();
        // On invalid JSON the new data keeps its defaults, and missing keys give "" or false.
        // Whether the call is accepted is left to verify.
        try {
            JSONObject jsonObject = new JSONObject(json);
            newData.url = jsonObject.optString("url");
            newData.title = jsonObject.optString("title");
            newData.hasTitleBar = jsonObject.optBoolean("hasTitleBar");
        } catch (Exception e) {
        }
        // The new object replaces the old one in a single assignment, so execute never sees a mix
        // of two calls.
        data = newData;
        return data.verify();
    }

    /**
     * The raw JSON of the last call.
     */
    public String getParams() {
        return params;
    }

    @Override
    public Response execute(Context context) {
        // Without a web view or bridge no event is sent, but the page still gets success.
        if (webView != null && webView.getBridge() != null) {
            webView.getBridge().callNative(ACTION_CREATE_WEBVIEW, data);
        }
        return Response.of(new Model());
    }

    @Override
    public String getName() {
        return NAME_CREATE_WEBVIEW;
    }
}
