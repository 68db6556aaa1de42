/*
 * Answers the "statusBar" bridge call asynchronously. checkParams reads is_light_bar. Where system
 * bar styling is supported, asyncExecute applies the style to the activity. It then replies with
 * code "0", the status bar height in dp and a support flag.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;

import com.oblalor.android.utils.DisplayUtil;

import common.utils.SystemBarUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class StatusBarAction extends AsyncBaseJsAction {
    private int lightBar;

    @Override
    public boolean checkParams(Object data) {
        if (data != null) {
            //noinspection ConstantConditions
            lightBar = ((JSONObject) data).optInt("is_light_bar");
        }
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {

        if (null == activity) {
            // With no activity the callback is never invoked, so the page receives no reply at
            // all.
            return;
        }

        // Sent back as isSupport: 0 when styling is unavailable and nothing is applied, 1 when the
        // style was set; the height is reported in both cases.
        int isSupport = 0;

        //设置状态栏高色
        if (SystemBarUtils.isSystemBarSupported()) {
            isSupport = 1;
            SystemBarUtils.setStatusBarStyle(activity, (1 == lightBar), true);
        }

        callback.callback(buildResult("0", DisplayUtil.px2dip(SystemBarUtils.getStatusBarHeight()), isSupport));
    }

    private JSONObject buildResult(String code, int barHeight, int isSupport) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("status_bar_height", barHeight);
            result.put("isSupport", isSupport);
        } catch (JSONException ignored) {
        }
        return result;
    }

    @Override
    public String getActionName() {
        return "statusBar";
    }
}
