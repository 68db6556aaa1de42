/*
 * Handles the page's openSetting call by routing to the "/mine/setting" path through ARouterUtils.
 * It does nothing for a null activity and never calls responseCallback, so the page gets no reply.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;

import com.cylavik.optimus.adapter.ARouterUtils;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 打开设置页
 */
public class OpenSettingPageAction extends AsyncBaseJsAction {

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public String getActionName() {
        return "openSetting";
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        if (activity == null) {
            return;
        }
        ARouterUtils.navigateTo("/mine/setting");
    }
}
