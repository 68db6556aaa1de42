/*
 * Relays the "switchBuyerMode" bridge call to the rest of the app. checkParams reads car_model
 * when the payload is a JSON object, and asyncExecute posts a UserModeChangeEvent on the event
 * bus.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;

import com.oblalor.android.data.event.UserModeChangeEvent;
import com.oblalor.android.service.eventbus.EventBusService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class SwitchBuyerModeAction extends AsyncBaseJsAction {

    private int carModel;

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        if (activity != null) {
            // The flag is true for every car_model except 2, including the default 0 when the key
            // is missing; the bridge callback is not invoked here.
            EventBusService.getInstance().post(new UserModeChangeEvent(carModel != 2));
        }
    }

    @Override
    public boolean checkParams(Object data) {
        if (data instanceof JSONObject) {
            carModel = ((JSONObject) data).optInt("car_model");
        }
        return true;
    }

    @Override
    public String getActionName() {
        return "switchBuyerMode";
    }
}
