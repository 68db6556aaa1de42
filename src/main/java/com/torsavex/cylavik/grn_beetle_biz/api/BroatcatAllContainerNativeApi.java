/*
 * Acknowledges a broadcast request from the React Native side and then forwards its whole
 * parameter map as JSON to the event bus. execute first answers the callback with an empty success
 * map. It then copies the map into a JSONObject, pairs it with the "action" string and hands both
 * to EventBusService inside a HybridService.BroadcastAllContainerEvent. newInstance returns a
 * fresh object and ignores the context.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.util.Log;

import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.mp.api.HybridService;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 向所有页面发送广播
 */
public class BroatcatAllContainerNativeApi implements ICHDNativeApiInfo {
    public BroatcatAllContainerNativeApi() {
        Log.e("dev", "--BroatcatAllContainerNativeApi-");
    }

    @Override
    public void execute(ReadableMap map, Callback callback) {
        String action = "";
        if (map != null) {
            action = map.getString("action");
        }
        WritableMap writableMap = Arguments.createMap();
        // The caller is answered before the event is built, so a failure below is only printed and
        // never reaches the callback.
        Companion.callbackSuccess(callback, 0, "", writableMap);

        if (map != null) {
            try {
                // The full map, including its action key, becomes the event payload.
                final HashMap<String, Object> args = map.toHashMap();
                final JSONObject jsonObject = new JSONObject(args);
                EventBusService.getInstance().register(new HybridService.BroadcastAllContainerEvent(jsonObject,action));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getName() {
        return "broadcastAllContainer";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new BroatcatAllContainerNativeApi();
    }
}
