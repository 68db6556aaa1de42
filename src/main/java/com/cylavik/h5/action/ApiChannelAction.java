/*
 * Bridge action "apiChannel" that hands a URL from the page to OpenAPIService.openUrl. checkParams
 * stores the "url" value and rejects the call when it is empty. asyncExecute opens it and replies
 * with a fixed success object.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

@AutoRegister
@Target
public class ApiChannelAction extends AsyncBaseJsAction {

    private String url;

    @Override
    public String getActionName() {
        return "apiChannel";
    }

    /**
     * The code is the string "0", not a number.
     */
    private JSONObject buildSuccessResponse() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", "0");
            json.put("message", "成功");
        } catch (Exception e) {
            // do nothing
        }
        return json;
    }

    @Override
    public boolean checkParams(Object params) {
        if (params instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) params;
            url = jsonObject.optString("url");
        }
        // If params is not a JSONObject, url keeps any value from an earlier call on this instance
        // and is checked as it stands.
        return !TextUtils.isEmpty(url);
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        Common.getService(OpenAPIService.class).openUrl(activity, url);
        // The success reply is sent right after openUrl returns, without waiting for any outcome,
        // and only when a callback is supplied.
        if (null != callback) {
            callback.callback(buildSuccessResponse());
        }
    }
}
