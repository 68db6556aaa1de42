/*
 * Answers the page's "logout" call by asking UserService to log out. It replies with a JSON object
 * holding a code and a message: "0" with an empty message on success, or "1" with "error" on
 * failure. Any params are accepted.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.cylavik.mp.api.UserService;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class LogoutAction extends AsyncBaseJsAction {

    @Override
    public String getActionName() {
        return "logout";
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public void asyncExecute(final Activity activity, final WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        // With no activity the method returns before logging out, and the page gets no reply.
        if(activity == null){
            return;
        }
        Common.getInstance().getService(UserService.class).logout(activity, new BaseObserver<Resource>() {
            @Override
            protected void onValue(Resource resource) {
                // Status 1 sends nothing, so only the final success or failure answers the page;
                // any other status is ignored as well.
                switch (resource.status) {
                    case 1: //加载中
                        break;
                    case 2: //成功
                        if (responseCallback != null) {
                            responseCallback.callback(buildResult("0",""));
                        }
                        break;
                    case -1: //失败
                        if (responseCallback != null) {
                            responseCallback.callback(buildResult("1","error"));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Both puts use fixed keys and string values. A JSONException is swallowed, and the object is
     * returned with whatever was already put.
     */
    private JSONObject buildResult(String code, String msg){
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("message", msg);
        } catch (JSONException e) {
        }
        return  result;
    }
}
