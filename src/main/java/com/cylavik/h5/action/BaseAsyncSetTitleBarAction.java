/*
 * Base for the "setTitleBar" JS action. checkParams parses the params text into a TitleBarInfo.
 * asyncExecute keeps the callback and passes the info to the subclass's applyTitleBar. The
 * subclass later calls sendMenuSelected to answer the page, so the order is checkParams, then
 * asyncExecute, then sendMenuSelected.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.JsonUtil;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 设置titleBar
 */
public abstract class BaseAsyncSetTitleBarAction extends AsyncBaseJsAction {
    private TitleBarInfo titleBarInfo;
    /**
     * Stays null until asyncExecute runs; it is kept so the reply can be sent after the user
     * chooses a menu item.
     */
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;
    @Override
    public String getActionName() {
        return "setTitleBar";
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
        applyTitleBar(activity,  titleBarInfo);
    }

    /**
     * 应用Titlebar信息
     * @param activity  页面
     * @param titleBarInfo   数据
     */
    public abstract void applyTitleBar(Activity activity,  TitleBarInfo titleBarInfo);

    /**
     * 解析参数
     */
    @Override
    public boolean checkParams(Object o) {
        // Throws if params are null; the parse result may also be null, which sendMenuSelected
        // checks.
        String params = o.toString();
        titleBarInfo = JsonUtil.parseObject(params, TitleBarInfo.class);
        return true;
    }

    public void sendMenuSelected(String menuSelected) {
        // Before asyncExecute there is no callback, so the call does nothing and the page gets no
        // reply.
        if (responseCallback == null) {
            return;
        }
        //抽屉的话，需要返回menuSelected; 其他不需要
        if (null != titleBarInfo && TextUtils.equals("drawer", titleBarInfo.titleType)) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("menuSelected", menuSelected);
                responseCallback.callback(ret);
            } catch (Exception e) {
                DLog.d("BaseAsyncSetTitleBarAction", e.getMessage());
            }
        } else {
            JSONObject jo = new JSONObject();
            responseCallback.callback(jo);
        }
    }
}
