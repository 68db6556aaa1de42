/*
 * Handles the "removeSharePreferences" call. Each key in the request's "keys" array is removed
 * from a LocalStorage opened on the application context, and the answer lists the keys whose
 * removal did not throw. It needs the context passed through withContext, since the no-arg
 * constructor leaves reactContext null.
 */
package com.torsavex.awesome.grn.api.common;

import android.content.Context;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.sql.storage.LocalStorage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;

public class RemoveSharedPreferencesApi implements ICHDNativeApiInfo {
    private ReactApplicationContext reactContext;

    public RemoveSharedPreferencesApi() {

    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return ICHDNativeApiInfo.super.checkParams(params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new RemoveSharedPreferencesApi(reactApplicationContext);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        if (params == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        // A missing "keys" array is answered with an error instead of reaching the loop below.
        ReadableArray keys = params.getArray("keys");
        if (keys == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        Context context = reactContext.getApplicationContext();
        // A new LocalStorage wrapper is created for each call, on the application context rather
        // than the activity.
        LocalStorage storage = new LocalStorage(context);
        WritableArray removeKeys = Arguments.createArray();
        WritableMap data = Arguments.createMap();
        // Keys are handled in request order; a duplicate key is popped again and listed each time
        // popItem returns normally.
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.getString(i);
            try {
                // A key is reported only when popItem returns without throwing; a failing key is
                // skipped silently and the loop goes on. For example, ["a","b"] with b failing
                // answers ["a"].
                storage.popItem(key);
                removeKeys.pushString(key);
            } catch (Exception e) {
            }
        }
        data.putArray("keys", removeKeys);
        // Success is sent even when nothing was removed; an empty keys array answers an empty
        // list.
        GrnApiResponse.invokeSuccessWithData(callback, data);
    }

    @Override
    public void injectApis(HashMap injectApis) {
        ICHDNativeApiInfo.super.injectApis(injectApis);
    }

    @Override
    public String getName() {
        // The name under which React Native calls this API.
        return "removeSharePreferences";
    }

    public RemoveSharedPreferencesApi(ReactApplicationContext context) {
        this.reactContext = context;
    }
}
