/*
 * Reads or records, in shared preferences, when a city dialog was last shown. checkParams must run
 * first: it copies the request's type and isShow values into fields that asyncExecute then reads.
 * A "get" request answers through the callback with a show flag and the stored time. A "set"
 * request with isShow 1 saves the current time in seconds and sends no reply.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

@AutoRegister
@Target
public class GzCityDialogShowedAction extends AsyncBaseJsAction {
    private String actionType;
    private int showFlag;
    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        // An empty type returns without calling the callback, as does any type other than "get" or
        // "set".
        if (TextUtils.isEmpty(actionType)) {
            return;
        }

        try {
            if ("get".equals(actionType)) {
                // A stored 0, which is also the default when nothing was saved, gives isShow 0;
                // any positive value gives isShow 1, e.g. a stored 120 answers isShow 1 and
                // lastShowTime 120.
                long lastShowTime = SharePreferenceManager.getInstance(activity).getLong("show_cylavik_city_dialog_time", 0L);
                JSONObject result = buildResponse(lastShowTime <= 0 ? 0 : 1, lastShowTime);
                callback.callback(result);
            } else if ("set".equals(actionType)) {
                if (showFlag == 1) {
                    // Milliseconds are divided by 1000, so the stored time is in whole seconds.
                    long currentTime = System.currentTimeMillis() / 1000;
                    SharePreferenceManager.getInstance(activity).putLong2("show_cylavik_city_dialog_time", currentTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean checkParams(Object params) {
        try {
            if (params instanceof JSONObject) {
                JSONObject obj = (JSONObject) params;
                actionType = obj.optString("type");
                showFlag = obj.optInt("isShow");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Accepts every call, even with non-JSON params, in which case the fields keep their
        // previous values.
        return true;
    }

    @Override
    public String getActionName() {
        return "gzCityDialogShowed";
    }
    private JSONObject buildResponse(int show, long lastShowTime) {
        JSONObject result = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("isShow", show);
            data.put("lastShowTime", lastShowTime);
            result.put("code", "0");
            result.put("message", "成功");
            result.put("data", data);
        } catch (Exception e) {
            // ignored
        }
        return result;
    }
}
