/*
 * Sends title bar settings from web content to the native screen. parseParams fills a TitleBarData
 * from the JSON, and execute posts it as a set_title_bar event on the web view bridge. execute
 * returns success without waiting for the bar to change. TitleBarData.verify() decides whether a
 * call is accepted.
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

@AutoRegister
@Target
public class ApiSetTitleBar implements NativeApi {

    /**
     * The same object is refilled on every parse. rightBtnConfig is only replaced here, never
     * cleared.
     */
    private final TitleBarData titleBarData = new TitleBarData();

    @Inject
    public WebViewWrapper webView;

    @Override
    public boolean parseParams(String nativeParams) {
        try {
            JSONObject jsonObject = new JSONObject(nativeParams);
            // title is required: getString throws when it is missing, and the remaining fields are
            // not read. The optional fields that follow default to "" or false.
            titleBarData.title = jsonObject.getString("title");
            titleBarData.frontColor = jsonObject.optString("frontColor");
            titleBarData.backgroundColor = jsonObject.optString("backgroundColor");
            titleBarData.showCloseBtn = jsonObject.optBoolean("showCloseBtn");
            titleBarData.closeBtnContent = jsonObject.optString("closeBtnContent");
            JSONObject object = jsonObject.optJSONObject("rightBtnConfig");
            if (object != null) {
                titleBarData.rightBtnConfig = new TitleBarData.RightBtnConfig();
                // Each of these four fields is required. A missing one throws and stops parsing,
                // keeping only the fields read so far.
                titleBarData.rightBtnConfig.type = object.getString("type");
                titleBarData.rightBtnConfig.id = object.getInt("id");
                titleBarData.rightBtnConfig.icon = object.getString("icon");
                titleBarData.rightBtnConfig.text = object.getString("text");
            }
        } catch (Exception e) {
        }
        return titleBarData.verify();
    }

    @Override
    public Response execute(Context context) {
        // The object itself is posted, not a copy, so the receiver sees whatever this object
        // holds.
        webView.getBridge().postEvent("set_title_bar", titleBarData);
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "setTitleBar";
    }
}
