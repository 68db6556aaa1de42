/*
 * Applies the page's light or dark status bar request and replies with the bar's height and device
 * traits. checkParams stores is_light_bar, and asyncExecute sets the style, measures the bar and
 * sends the result through the callback.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.oblalor.android.utils.DisplayUtil;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 设置状态栏样式 & 获取状态栏高度
 */
public class StatusBarAction extends AsyncBaseJsAction {

    private int isLightBar;

    @Override
    public boolean checkParams(Object params) {

        if (params != null) {
            // optInt gives 0 when the key is missing; null params keep the value from an earlier
            // call.
            isLightBar = ((JSONObject) params).optInt("is_light_bar");
        }

        // Every call is accepted, so an absent flag leaves isLightBar at 0 and the style call gets
        // false.
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        // With no activity nothing is sent, so the page's callback never fires.
        if (activity == null) {
            return;
        }

        boolean isSupport = StatusBarUtil.isTranslucentSupported();
        if (isSupport) {
            // Only the value 1 asks for a light bar; 2 or -1 behave the same as 0.
            StatusBarUtil.setStatusBarStyle(activity, isLightBar == 1, true);
        }

        // The pixel height is converted so the page receives dp.
        int barHeight = DisplayUtil.pxToDp(StatusBarUtil.getStatusBarHeight());
        int hasNotchInScreen = 0;

        if (NotchScreenUtil.hasNotchInScreen(activity)) {
            hasNotchInScreen = 1;
        }

        if (callback != null) {
            // The code is always the string "0"; isSupport and hasNotchInScreen are sent as 1 or
            // 0.
            callback.callback(buildStatusResult("0", barHeight, isSupport ? 1 : 0, hasNotchInScreen));
        }
    }

    @Override
    public String getActionName() {
        return "statusBar";
    }

    /**
     * A JSONException is swallowed, and the object keeps whatever keys were already put.
     */
    private JSONObject buildStatusResult(String code, int barHeight, int isSupport, int hasNotchInScreen) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("status_bar_height", barHeight);
            result.put("isSupport", isSupport);
            result.put("hasNotchInScreen", hasNotchInScreen);
        } catch (JSONException e) {
        }

        return result;
    }
}
