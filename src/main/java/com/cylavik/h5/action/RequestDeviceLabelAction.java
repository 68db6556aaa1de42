/*
 * Answers the web page's "requestDeviceLabel" bridge call with a fixed success response, then sets
 * the channel on the IGService to "h5_nativeapi".
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IGService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

@AutoRegister
@Target
public class RequestDeviceLabelAction extends AsyncBaseJsAction {

    /**
     * Builds {"code":"0","message":...} holding the success text, with no data object; any
     * exception from put is swallowed and the object is returned as built.
     */
    private JSONObject buildResponse() {
        JSONObject response = new JSONObject();
        try {
            response.put("code", "0");
            response.put("message", "成功");
        } catch (Exception e) {
        }
        return response;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        // The reply is sent before the channel is set, so the page already has its answer even if
        // setChannel throws.
        callback.callback(buildResponse());
        Common.getService(IGService.class).setChannel("h5_nativeapi");
    }

    @Override
    public boolean checkParams(Object param) {
        // Accepts any parameter, including null, because this action reads no arguments.
        return true;
    }

    @Override
    public String getActionName() {
        return "requestDeviceLabel";
    }
}
