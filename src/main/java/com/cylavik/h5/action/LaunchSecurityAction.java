/*
 * Starts a security check by navigating to the security launch route with the bizSeq taken from
 * the page's params. checkParams stores bizSeq and rejects the call when it is missing or empty.
 * asyncExecute passes it in a Bundle and never calls the callback, so this action sends no reply.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 功能说明: 开始安全验证
 */
@AutoRegister
@Target
public class LaunchSecurityAction extends AsyncBaseJsAction {

    private String bizSeq;

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putString("bizSeq", bizSeq);
        Common.getService(OpenAPIService.class).navigate("/net/security/launch", bundle);
    }

    @Override
    public boolean checkParams(Object params) {
        try {
            if (params instanceof JSONObject) {
                JSONObject obj = (JSONObject) params;
                bizSeq = obj.optString("bizSeq");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(bizSeq);
    }

    @Override
    public String getActionName() {
        // The bridge name differs from the class name, so pages must call wClientGetAuthResult to
        // reach this action.
        return "wClientGetAuthResult";
    }
}
