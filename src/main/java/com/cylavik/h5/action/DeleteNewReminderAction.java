/*
 * Bridge action "deleteNewReminder" that immediately replies with a success object and then posts
 * a SubscribeQueryEvent on the EventBus. It takes no parameters.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.cylavik.bls.common.event.SubscribeQueryEvent;
import com.torsavex.cylavik.mp.base.EventBusService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

@AutoRegister
@Target
public class DeleteNewReminderAction extends AsyncBaseJsAction {

    @Override
    public String getActionName() {
        return "deleteNewReminder";
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        // The reply is sent before the event is posted, so success does not depend on what
        // subscribers do with it.
        callback.callback(buildSuccessResponse());
        EventBusService.getInstance().post(new SubscribeQueryEvent());
    }

    /**
     * The code is the string "0".
     */
    private JSONObject buildSuccessResponse() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", "0");
            json.put("message", "成功");
        } catch (Exception e) {
            // do nothing
        }
        return json;
    }

}
