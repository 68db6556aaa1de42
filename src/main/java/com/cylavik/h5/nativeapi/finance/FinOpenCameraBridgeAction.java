/*
 * Exposes a camera-opening action to the web-view bridge. Every override forwards unchanged to the
 * finance SDK's base action, so the action name, the parameter check and the asynchronous run with
 * its response callback all come from the superclass.
 */
package com.cylavik.h5.nativeapi.finance;

import android.app.Activity;

import com.torsavex.awesome.finance.sdk.nativeapi.FinOpenCameraAction;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class FinOpenCameraBridgeAction extends FinOpenCameraAction {
    @Override
    public String getActionName() {
        return super.getActionName();
    }

    @Override
    public boolean checkParams(Object data) {
        return super.checkParams(data);
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.asyncExecute(activity, callback);
    }
}
