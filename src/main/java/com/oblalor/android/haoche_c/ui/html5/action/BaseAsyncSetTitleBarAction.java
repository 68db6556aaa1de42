/*
 * Handles the page's "setTitleBar" request by parsing a title bar description and passing it to
 * the subclass's applyTitleBar. It also keeps the response callback so that a later menu selection
 * can be reported back to the page. checkParams must run before asyncExecute, because it fills
 * titleBarInfo.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.JsonUtil;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public abstract class BaseAsyncSetTitleBarAction extends AsyncBaseJsAction {
    private TitleBarInfo titleBarInfo;
    private WVJBWebViewClient.WVJBResponseCallback callback;

    @Override
    public void asyncExecute(Activity context, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.callback = callback;
        applyTitleBar(context, titleBarInfo);
    }

    @Override
    public boolean checkParams(Object data) {
        // Any data is accepted; its string form is parsed as JSON into TitleBarInfo.
        titleBarInfo = JsonUtil.fromJson(data.toString(), TitleBarInfo.class);
        return true;
    }

    /**
     * 给H5回调菜单选择结果
     *
     * @param result 选择菜单的key
     */
    public void sendMenuResult(String result) {
        // Before asyncExecute has stored a callback there is nobody to answer, so the result is
        // dropped.
        if (null == callback) {
            return;
        }
        // Only the "drawer" type reports the key, as {"menuSelected": result}. Other types, or no
        // parsed info, get an empty JSON object.
        if (null != titleBarInfo && TextUtils.equals("drawer", titleBarInfo.titleType)) {
            try {
                JSONObject resultJson = new JSONObject();
                resultJson.put("menuSelected", result);

                callback.callback(resultJson);
            } catch (Exception e) {
                // If building the JSON fails, the error is logged and the page gets no response.
                DLog.d("BaseAsyncSetTitleBarAction", e.getMessage());
            }
        } else {
            callback.callback(new JSONObject());
        }
    }

    /**
     * 应用标题栏数据
     */
    public abstract void applyTitleBar(Activity context, TitleBarInfo titleBarInfo);

    @Override
    public String getActionName() {
        return "setTitleBar";
    }
}
