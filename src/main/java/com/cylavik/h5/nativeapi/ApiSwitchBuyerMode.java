/*
 * Handles the hybrid page's switchBuyerMode call. checkParams reads car_model from the JSON
 * payload. execute stores the mode preference, starts MainActivity when called from another
 * context, and posts a UserModeChangeEvent. checkParams must run before execute, which reads the
 * parsed value.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.content.Intent;

import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.oblalor.android.data.event.UserModeChangeEvent;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.service.eventbus.EventBusService;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiSwitchBuyerMode implements NativeApi {

    private final Params params = new Params();

    @Override
    public boolean checkParams(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // optInt yields 0 when car_model is absent or not a number; malformed JSON is ignored
            // and leaves the previous value, and verify accepts anything.
            params.carModel = object.optInt("car_model");
        } catch (JSONException e) {
        }
        return params.verify();
    }

    @Override
    public Response execute(Context context) {
        SharePreferenceManager.getInstance(context.getApplicationContext()).putBoolean("key_last_owner_mode", true);
        if (!(context instanceof MainActivity)) {
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK allows starting from a non-activity context; CLEAR_TOP drops activities
            // above an existing MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
        // The event flag is false only for car_model 2; for example, 0, 1 or a missing field all
        // give true.
        EventBusService.getInstance().post(new UserModeChangeEvent(params.carModel != 2));
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "switchBuyerMode";
    }

    private static class Params extends Request {

        private int carModel;

        @Override
        public boolean verify() {
            return true;
        }
    }
}
