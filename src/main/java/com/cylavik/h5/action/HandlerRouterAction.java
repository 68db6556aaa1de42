/*
 * Opens a route string, passed by the page under the "action" key, through the open-API service.
 * checkParams stores the string and rejects the call when it is missing or empty. asyncExecute
 * then hands it to openUrl with two empty strings and never invokes the callback.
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

/**
 * 统一处理 router 的 jsAction
 */
@AutoRegister
@Target
public class HandlerRouterAction extends AsyncBaseJsAction {

    private String routerAction;

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        Common.getService(OpenAPIService.class).openUrl(activity, routerAction, "", "");
    }

    @Override
    public boolean checkParams(Object params) {
        if (params instanceof JSONObject) {
            routerAction = ((JSONObject) params).optString("action");
        }
        // A non-JSON param leaves the earlier value in place, and that value then decides the
        // check.
        return !TextUtils.isEmpty(routerAction);
    }

    @Override
    public String getActionName() {
        return "handlerRouter";
    }
}
