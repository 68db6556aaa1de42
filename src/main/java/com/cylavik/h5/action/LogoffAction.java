/*
 * Calls the user service's logoff for the signed-in user and reports the outcome to the page as a
 * JSON code and message. It acts only when hosted in a FragmentActivity and when the user is
 * logged in. The logoff call takes an observer that turns status values into replies, so the
 * callback may fire after asyncExecute has returned.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.cylavik.h5.R;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 用户注销
 */
@AutoRegister
@Target
public class LogoffAction extends AsyncBaseJsAction {

    @Override
    public void asyncExecute(final Activity activity, final WVJBWebViewClient.WVJBResponseCallback callback) {
        // A host that is not a FragmentActivity returns without any reply, because logoff needs a
        // FragmentActivity.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        // When the user is not logged in, the action replies with code "1" and never calls logoff.
        if (!Common.getService(UserService.class).getLoginState().isLoggedIn()) {
            if (callback != null) {
                callback.callback(buildResponse("1", "用户未登陆"));
            }
            return;
        }

        Common.getService(UserService.class)
                .logoff((FragmentActivity) activity, new BaseObserver<Resource<Model<UserService.ModelWithOneToast>>>() {
                    @Override
                    protected void onValue(@NonNull Resource<Model<UserService.ModelWithOneToast>> resource) {
                        // Status -2 replies with the app's own failure text, -1 with the
                        // resource's message, and 2 with code "0" and the resource's message. Any
                        // other status sends nothing, so a later value may still answer.
                        switch (resource.status) {
                            case -2:
                                if (callback != null) {
                                    callback.callback(buildResponse("1", activity.getString(R.string.logoff_failed)));
                                }
                                break;
                            case -1:
                                if (callback != null) {
                                    callback.callback(buildResponse("1", resource.message));
                                }
                                break;
                            case 2:
                                if (callback != null) {
                                    callback.callback(buildResponse("0", resource.message));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public String getActionName() {
        return "logoff";
    }

    /**
     * Here the code is a string, e.g. "0" or "1", not a number.
     */
    private JSONObject buildResponse(String code, String message) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", code);
            response.put("message", message);
        } catch (JSONException e) {
        }
        return response;
    }
}
