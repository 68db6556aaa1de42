/*
 * Routes a synchronous call to another registered sync API by name. executeSync reads "apiName"
 * and "apiParams" and looks the name up in the map handed over by injectApis. It runs that API's
 * executeSync with the nested params and wraps the result with successMap; an empty or unknown
 * name gives error -10002.
 */
package com.torsavex.awesome.grn.api.common;

import android.text.TextUtils;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDSyncNativeApiInfo;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;

public class SyncCallApiChannelApi implements ICHDSyncNativeApiInfo {
    /**
     * Registry of sync APIs by name; executeSync reads it, so injectApis must be called before any
     * call.
     */
    private HashMap<String, ICHDSyncNativeApiInfo> apis;

    @Override
    public boolean checkParams(ReadableMap parameter) {
        return parameter != null;
    }

    @Override
    public WritableMap executeSync(ReadableMap params) {
        params.getString("source");
        String apiName = params.getString("apiName");
        ReadableMap apiParams = params.getMap("apiParams");
        if (TextUtils.isEmpty(apiName) || !apis.containsKey(apiName)) {
            return GrnApiResponse.errorMap(-10002, "参数异常");
        }
        ICHDSyncNativeApiInfo api = apis.get(apiName);
        // Covers a name that is registered with a null value, which containsKey alone lets
        // through, and reports it as ApiIsNull with the name.
        if (api == null) {
            return GrnApiResponse.errorMap(-10002, "ApiIsNull(" + apiName + ")");
        }
        WritableMap map = api.executeSync(apiParams);
        return GrnApiResponse.successMap(map);
    }

    @Override
    public ICHDSyncNativeApiInfo withContext(ReactApplicationContext context) {
        return new SyncCallApiChannelApi();
    }


    @Override
    public void injectApis(HashMap<String, ICHDSyncNativeApiInfo> apis) {
        this.apis = apis;
    }

    @Override
    public String getName() {
        return "callApiChannel";
    }
}
