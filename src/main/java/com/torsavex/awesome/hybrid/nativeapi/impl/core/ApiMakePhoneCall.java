/*
 * Forwards a "makePhoneCall" request to native code. parseParams reads a required number and
 * optional extra data into a reused PhoneData. execute passes that object over the web view bridge
 * as "make_phone_call" and reports success at once, without waiting for the native side.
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
public class ApiMakePhoneCall implements NativeApi {

    private final PhoneData phoneData = new PhoneData();

    @Inject
    public WebViewWrapper webView;

    @Override
    public final boolean parseParams(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            phoneData.number = jsonObject.getString("number");
            phoneData.data = jsonObject.optString("data");
        } catch (Exception e) {
        }

        // Acceptance rests on PhoneData's own verify, which is called even when parsing threw and
        // left the previous values in place.
        return phoneData.verify();
    }

    @Override
    public Response execute(Context context) {
        webView.getBridge().callNative("make_phone_call", phoneData);

        return Response.of(new Model());
    }

    @Override
    public String getName() {
        return "makePhoneCall";
    }
}
