/*
 * Handles the "switchBuyerMode" web bridge call. checkParams stores the optional car_model value,
 * and asyncExecute then saves a preference flag, brings MainActivity forward when the caller is
 * another activity, and posts a mode change event built from that stored value.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.content.Intent;

import com.oblalor.android.data.event.UserModeChangeEvent;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.service.eventbus.EventBusService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class SwitchBuyerModeAction extends AsyncBaseJsAction {

    private int carModel;

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        if (activity == null) {
            return;
        }
        SharePreferenceManager preferenceManager = SharePreferenceManager.getInstance(activity.getApplicationContext());
        // Written before the activity check, so the flag is stored whether or not MainActivity has
        // to be started.
        preferenceManager.putBoolean2("key_last_owner_mode", true);

        if (!(activity instanceof MainActivity)) {
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP closes any activities stacked above an existing MainActivity, so the user
            // lands on it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        // Only car_model 2 gives false; any other value gives true, including 0 when the key was
        // missing. For example, 2 gives false and 1 gives true.
        EventBusService.getInstance().post(new UserModeChangeEvent(carModel == 2 ? false : true));
    }

    @Override
    public boolean checkParams(Object param) {
        if (param instanceof JSONObject) {
            // optInt yields 0 when the key is absent or not numeric, and params are accepted in
            // every case.
            carModel = ((JSONObject) param).optInt("car_model");
        }
        return true;
    }

    @Override
    public String getActionName() {
        return "switchBuyerMode";
    }
}
