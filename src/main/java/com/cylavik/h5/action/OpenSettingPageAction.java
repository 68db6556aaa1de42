/*
 * Handles the H5 "openSetting" call by routing to the in-app "/mine/setting" page; it accepts any
 * parameters and never answers the page's callback.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.cylavik.mp.router.ARouterManager;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 打开APP设置页
 */
public class OpenSettingPageAction extends AsyncBaseJsAction{

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public String getActionName() {
        return "openSetting";
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        // A null activity skips the navigation, even though the router call itself does not take
        // the activity.
        if(activity!=null) {
            ARouterManager.navigate("/mine/setting");
        }
    }
}
