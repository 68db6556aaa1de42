/*
 * Implements the "agreeAuth" JS action. It reads isAgree from the params and sets the contact
 * authorization state to true only when isAgree is 1. The response callback is never invoked.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.oblalor.android.service.PrivanceSenseService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class AgreeAuthAction extends AsyncBaseJsAction {
    /**
     * A missing key reads as 0, which means not agreed. Null params leave the value from an
     * earlier call on this instance.
     */
    private int isAgree;

    @Override
    public String getActionName() {
        return "agreeAuth";
    }

    @Override
    public boolean checkParams(Object o) {
        if (o != null) {
            JSONObject json = (JSONObject) o;
            isAgree = json.optInt("isAgree");
        }
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        PrivanceSenseService.getInstance().setContactAuthState(1 == isAgree);
    }
}
