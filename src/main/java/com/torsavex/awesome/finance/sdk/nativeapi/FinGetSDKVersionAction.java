/*
 * Answers the fin_getSdkInfo call at once. It accepts any params and replies through the callback,
 * inside asyncExecute itself, with a JSON object holding the keys version and aqvideo_version.
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class FinGetSDKVersionAction extends FinAsyncBaseJsAction {

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        callback.callback(buildVersionInfo());
    }

    /**
     * A new object is built on each call. A JSONException would only be logged, and the object
     * would still be returned.
     */
    private Object buildVersionInfo() {
        JSONObject result = new JSONObject();
        try {
            result.put("version", "");
            result.put("aqvideo_version", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getActionSuffix() {
        return "getSdkInfo";
    }
}
