/*
 * Answers the page's "getNetWorkState" call at once with a code for the connection: "0" on Wi-Fi,
 * "1" when connected another way, and "2" with no network. The activity is not used, and any
 * params are accepted.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.awesome.utils.network.NetworkUtil;
import com.oblalor.android.utils.DLog;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class NetWorkStateAction extends AsyncBaseJsAction {
    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {

        // Availability is tested first, so Wi-Fi is checked only when a network is up.
        // responseCallback is called on every path without a null check, so it must not be null.
        if (NetworkUtil.isNetworkAvailable()) {
            if (NetworkUtil.isWifi()) {//wifi
                responseCallback.callback(buildResult("0"));
            } else {//非wifi
                responseCallback.callback(buildResult("1"));
            }
        } else { //无网络
            responseCallback.callback(buildResult("2"));
        }
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public String getActionName() {
        return "getNetWorkState";
    }

    /**
     * A JSONException is logged, and the object is returned as it stands.
     */
    public static JSONObject buildResult(String code) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
            DLog.d("NetWorkStateAction", e.getMessage());
        }
        return result;
    }
}
