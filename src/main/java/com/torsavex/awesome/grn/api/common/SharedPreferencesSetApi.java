/*
 * Stores a string value under a key in LocalStorage for the React Native side. execute calls
 * checkParams, which copies "key" and "value" into the shared params field. It then checks that
 * the key is at most 128 bytes and the value at most 131072 bytes (128 KiB), writes the pair and
 * reports success with no data.
 */
package com.torsavex.awesome.grn.api.common;

import android.content.Context;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.sql.storage.LocalStorage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

public class SharedPreferencesSetApi implements ICHDNativeApiInfo {
    /**
     * Written by checkParams and read by execute just after, so each execute call refreshes it
     * before use.
     */
    private final Params params = new Params();
    private ReactApplicationContext context;

    @Override
    public boolean checkParams(ReadableMap parameter) {
        try {
            // Both "key" and "value" are read from the parameters.
            params.setKey(parameter.getString("key"));
            params.value = parameter.getString("value");
        } catch (Exception ignore) {
        }
        // Only the key decides validity here; the value's size is checked later in execute.
        return params.hasKey();
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new SharedPreferencesSetApi(context);
    }

    @Override
    public void execute(ReadableMap parameter, Callback callback) {
        if (parameter == null || !checkParams(parameter)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        byte[] keyBytes = params.getKey().getBytes();
        int keyCount = keyBytes.length;
        if (keyCount > 128) {
            GrnApiResponse.invokeError(callback, -10006, "check params fail");
            return;
        }
        // Length is measured in bytes of the default charset, so under UTF-8 at most 65536
        // two-byte characters fit in the 131072-byte limit.
        byte[] valueBytes = params.getValue().getBytes();
        int valueCount = valueBytes.length;
        if (valueCount > 131072) {
            GrnApiResponse.invokeError(callback, -10007, "check params fail");
            return;
        }
        Context context = this.context.getApplicationContext();
        // A fresh LocalStorage is built from the application context on every call, so no storage
        // handle is kept between calls.
        LocalStorage localStorage = new LocalStorage(context);
        localStorage.putItem(params.getKey(), params.getValue());
        GrnApiResponse.invokeSuccess(callback);
    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> apis) {
        LogUtil2.injectApis(this, apis);
    }

    @Override
    public String getName() {
        return "setSharePreferences";
    }

    public SharedPreferencesSetApi() {

    }

    /**
     * withContext uses this constructor; execute dereferences the context, so only instances built
     * this way can run it.
     */
    public SharedPreferencesSetApi(ReactApplicationContext context) {
        this.context = context;
    }

    private static class Params {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public boolean hasKey() {
            return key != null && !key.isEmpty();
        }
    }
}
