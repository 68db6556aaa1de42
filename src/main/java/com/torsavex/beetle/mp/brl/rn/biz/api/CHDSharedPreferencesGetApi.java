/*
 * Reads a value from the app's local storage for a key sent from React Native and returns it as an
 * array. execute checks the key first: it must be non-empty and at most 128 bytes. It then builds
 * a LocalStorage over the application context stored by withContext and looks up the string. That
 * string is parsed with JsonUtil and converted into a WritableArray under "value". A missing or
 * empty stored item still answers success, but with an empty map.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.text.TextUtils;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.api.RnApiPriority;
import com.torsavex.awesome.grn.utils.ConvertUtils;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite.LocalStorage;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@RnApiPriority(1)
@AutoService
public class CHDSharedPreferencesGetApi implements ICHDNativeApiInfo {
    /**
     * Set only by the context constructor, which withContext uses. The no-argument constructor
     * leaves it null, and execute dereferences it when building LocalStorage.
     */
    private ReactApplicationContext reactContext;

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        // Each call returns a new instance bound to the given context instead of changing this
        // one.
        return new CHDSharedPreferencesGetApi(reactApplicationContext);
    }

    public CHDSharedPreferencesGetApi(ReactApplicationContext reactApplicationContext) {
        this.reactContext = reactApplicationContext;
    }

    public CHDSharedPreferencesGetApi() {
    }

    @Override
    public void execute(ReadableMap readableMap, Callback callback) {
        // Starts empty so that a null map falls through to the empty-key error below.
        String key = "";
        if (readableMap != null) {
            key = readableMap.getString("key");
        }
        if (TextUtils.isEmpty(key)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        // The limit counts bytes in the platform default charset, not characters. For example, 50
        // characters that each encode to three bytes make 150 bytes, and the key is rejected with
        // -10006.
        if (key.getBytes().length > 128) {
            GrnApiResponse.invokeError(callback, -10006, "存储键值过长");
            return;
        }
        LocalStorage localStorage = new LocalStorage(reactContext.getApplicationContext());
        String item = localStorage.lookupItem(key);
        WritableMap params = Arguments.createMap();
        // An empty or absent item skips parsing, and the else branch answers success with a map
        // that has no "value" entry.
        if (!TextUtils.isEmpty(item)) {
            // The parsed result is cast to a Collection below, so the stored text is expected to
            // hold a JSON array.
            Object array = JsonUtil.fromJson(item, Object.class);
            params.putArray("value", ConvertUtils.toWritableArray((java.util.Collection<?>) array));
            GrnApiResponse.invokeSuccessWithData(callback, params);
        } else {
            GrnApiResponse.invokeSuccessWithData(callback, params);
        }
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }

    @Override
    public String getName() {
        return "getSharePreferences";
    }
}
