/*
 * Reads a value by key from LocalStorage for the React Native side and returns it as a JSON array
 * under "value". withContext builds the working instance with a ReactApplicationContext. execute
 * runs checkParams, which stores the key in the shared params field, and rejects keys over 128
 * bytes. It then loads the stored string, parses it as a JSON array and passes the result to the
 * callback.
 */
package com.torsavex.awesome.grn.api.common;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.sql.storage.LocalStorage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.torsavex.awesome.grn.core.api.LogUtil2;

public class SharedPreferencesGetApi implements ICHDNativeApiInfo {
    /**
     * Filled by checkParams and read right after it in execute, so the two calls must run in that
     * order on one instance.
     */
    private final Params params = new Params();
    /**
     * Set only by the one-argument constructor, which withContext uses; execute dereferences it,
     * so an instance from the no-argument constructor cannot run execute.
     */
    private ReactApplicationContext context;

    @Override
    public boolean checkParams(ReadableMap parameter) {
        try {
            // A missing or non-string key makes getString throw; the exception is swallowed and
            // hasKey alone decides the result.
            params.setKey(parameter.getString("key"));
        } catch (Exception ignore) {
        }
        return params.hasKey();
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new SharedPreferencesGetApi(context);
    }

    @Override
    public void execute(ReadableMap parameter, Callback callback) {
        if (parameter == null || !checkParams(parameter)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        String key = params.getKey();
        // The limit counts encoded bytes, not characters. With UTF-8, the Android default, 43
        // three-byte characters give 129 bytes and are rejected, while 128 ASCII characters pass.
        byte[] keyBytes = key.getBytes();
        int keyCount = keyBytes.length;
        if (keyCount > 128) {
            GrnApiResponse.invokeError(callback, -10006, "check params fail");
            return;
        }
        Context context = this.context.getApplicationContext();
        LocalStorage localStorage = new LocalStorage(context);
        String value = localStorage.getItemValue(key);
        WritableMap data = Arguments.createMap();
        // An absent or empty stored value yields a null "value" entry rather than an empty array.
        if (!TextUtils.isEmpty(value)) {
            // A stored "[1,\"a\"]" becomes a two-element array; a stored "abc" fails to parse and
            // becomes an empty array.
            List<Object> list = parseList(value, Object.class);
            WritableArray arr = null;
            if (list != null) {
                arr = Arguments.fromList(list);
            }
            data.putArray("value", arr);
        } else {
            data.putArray("value", null);
        }
        GrnApiResponse.invokeSuccessWithData(callback, data);
    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> apis) {
        LogUtil2.injectApis(this, apis);
    }

    @Override
    public String getName() {
        return "getSharePreferences";
    }

    public SharedPreferencesGetApi() {

    }

    public SharedPreferencesGetApi(ReactApplicationContext context) {
        this.context = context;
    }

    static class Params {
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * An empty string counts as missing, so checkParams fails for "" as well as for null.
         */
        public boolean hasKey() {
            return key != null && !key.isEmpty();
        }
    }

    // Falls back to an empty list when the stored value is not a JSON array
    static <T> List<T> parseList(String string, Class<T> clazz) {
        try {
            return JSON.parseArray(string, clazz);
        } catch (Exception e) {
            try {
                return new ArrayList<>();
            } catch (Exception e2) {
                return null;
            }
        }
    }
}
