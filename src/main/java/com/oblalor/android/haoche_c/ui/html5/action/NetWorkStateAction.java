/*
 * Answers the page's getNetWorkState call with a JSON code. The code is "0" for an available,
 * connected Wi-Fi network, "1" for an available, connected network that is not Wi-Fi, and "2"
 * otherwise.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;

import com.example.videoplayer.utils.NetworkUtils;
import com.oblalor.android.utils.DLog;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class NetWorkStateAction extends AsyncBaseJsAction {

    @Override
    public String getActionName() {
        return "getNetWorkState";
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
            // Both of the first two tests must hold for either "0" or "1". If either is false, the
            // reply is "2" whatever the Wi-Fi state.
            if (NetworkUtils.isNetworkAvailable(activity) && NetworkUtils.isNetworkConnected(activity) && NetworkUtils.isWifi(activity)) {
                responseCallback.callback(buildCodeJson("0"));
            } else if (NetworkUtils.isNetworkAvailable(activity) && NetworkUtils.isNetworkConnected(activity) && !NetworkUtils.isWifi(activity)) {
                responseCallback.callback(buildCodeJson("1"));
            } else {
                responseCallback.callback(buildCodeJson("2"));
            }
    }

    /**
     * Builds {"code": code}. If put fails, the error is logged and the empty object is returned,
     * so callers always get a non-null JSONObject.
     */
    public static JSONObject buildCodeJson(String code) {
        JSONObject codeJson = new JSONObject();
        try {
            codeJson.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
            DLog.d("NetWorkStateAction" , e.getMessage());
        }
        return codeJson;
    }

}
