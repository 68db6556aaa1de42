/*
 * Handles the showPrivacyView bridge call. It posts a HybridService.ShowPrivacyViewEvent on the
 * event bus service and at once answers the page with a fixed success payload. It does not wait
 * for any privacy view to appear, so the reply only confirms that the event was posted.
 */
package com.torsavex.cylavik.app.home.action;

import android.app.Activity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.mp.base.EventBusService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 展示隐私弹窗
 */
@AutoRegister
@Target
public class ShowPrivacyViewAction extends AsyncBaseJsAction {

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        EventBusService.getInstance().post(new HybridService.ShowPrivacyViewEvent());

        // The event is posted even when no callback is given; only the reply is skipped.
        if (responseCallback != null) {
            responseCallback.callback(buildResponse(0));
        }
    }

    @Override
    public boolean checkParams(Object params) {
        // Accepts any params, null included, because nothing is read from them.
        return true;
    }

    @Override
    public String getActionName() {
        return "showPrivacyView";
    }

    /**
     * For example, buildResponse(0) gives code "0" as a string, message "成功" and data
     * {"status":0}; an exception during the puts is swallowed and the partly filled object is
     * still returned.
     */
    private JSONObject buildResponse(int status) {
        JSONObject response = new JSONObject();
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("status", status);
            response.put("code", "0");
            response.put("message", "成功");
            response.put("data", dataObject);
        } catch (Exception ignore) {
        }

        return response;
    }
}
