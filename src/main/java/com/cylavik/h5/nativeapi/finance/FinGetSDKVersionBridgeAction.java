/*
 * Exposes the finance SDK's version action to the web view bridge without changing behaviour.
 * checkParams, asyncExecute and getActionName each call straight through to the parent, so every
 * result comes from the SDK class.
 */
package com.cylavik.h5.nativeapi.finance;

import android.app.Activity;

import com.torsavex.awesome.finance.sdk.nativeapi.FinGetSDKVersionAction;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class FinGetSDKVersionBridgeAction extends FinGetSDKVersionAction {

    @Override
    public boolean checkParams(Object params) {
        return super.checkParams(params);
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        super.asyncExecute(activity, responseCallback);
    }

    @Override
    public String getActionName() {
        return super.getActionName();
    }
}
