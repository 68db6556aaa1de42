/*
 * Relays a message from one React Native container to all containers through the shared GRN event
 * bus. checkParams requires a non-empty action string. execute answers success to the caller at
 * once, then posts an event carrying the action and the whole parameter map converted to JSON, so
 * the reply does not depend on the event being delivered.
 */
package com.torsavex.awesome.grn.api.common;

import android.text.TextUtils;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.event.GRNEventBusService;
import com.torsavex.awesome.grn.event.GRnBroadcastAllContainerEvent;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import org.json.JSONObject;

public class BroadcastAllContainerNativeApi implements ICHDNativeApiInfo {

    @Override
    public boolean checkParams(ReadableMap params) {
        return params != null && !TextUtils.isEmpty(params.getString("action"));
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new BroadcastAllContainerNativeApi();
    }

    @Override
    public void execute(ReadableMap params, Callback success) {
        String action = "";
        if (params != null) {
            action = params.getString("action");
        }
        // Success is reported before posting, so a failure in the conversion or post below is only
        // printed and never reaches the caller.
        GrnApiResponse.invokeSuccess(success);
        if (params != null) {
            try {
                HashMap<String, Object> map = params.toHashMap();
                // The event data still contains the action key itself; for example params
                // {action:"refresh"} give action "refresh" and data {"action":"refresh"}.
                JSONObject eventData = new JSONObject(map);
                GRNEventBusService.getInstance()
                        .post(new GRnBroadcastAllContainerEvent(action, eventData));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> params) {
        ICHDNativeApiInfo.super.injectApis(params);
    }

    @Override
    public String getName() {
        return "broadcastAllContainer";
    }
}
