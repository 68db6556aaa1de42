/*
 * Passes a subscription change reported by the page on to the app's event bus. checkParams copies
 * type, carId and isSubscribed from the JSON params into fields, and rejects the call when type is
 * empty. asyncExecute then posts a SubscribeEvent only for type "1", and answers with code "0" in
 * every case.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.cylavik.bls.common.event.SubscribeEvent;
import com.torsavex.cylavik.mp.base.EventBusService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 通用JsAction：处理商品订阅状态回调
 */
@AutoRegister
@Target
public class ItemStateChangedAction extends AsyncBaseJsAction {
    private String type;
    private String carId;
    private String isSubscribed;

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        if ("1".equals(type)) {
            // isSubscribed counts as true only when it is exactly "1"; "true" and "0" both give
            // false.
            EventBusService.getInstance().post(new SubscribeEvent(carId, "1".equals(isSubscribed)));
        }
        // The reply is sent even when no event was posted, e.g. for type "2".
        callback.callback(buildResponse());
    }

    @Override
    public boolean checkParams(Object params) {
        try {
            if (params instanceof JSONObject) {
                JSONObject obj = (JSONObject) params;
                type = obj.optString("type");
                carId = obj.optString("carId");
                isSubscribed = obj.optString("isSubscribed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(type);
    }

    @Override
    public String getActionName() {
        return "itemStateChanged";
    }

    private JSONObject buildResponse() {
        JSONObject result = new JSONObject();
        try {
            result.put("code", "0");
            result.put("message", "成功");
        } catch (Exception e) {
            // ignored
        }
        return result;
    }
}
