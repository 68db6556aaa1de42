/*
 * Dispatches a call to another registered native API by name, so one entry point can reach many
 * APIs. injectApis must run before execute, because it supplies the name-to-API map that execute
 * looks up. apiParams is passed through unchanged together with the same callback, so the target
 * API answers the caller directly.
 */
package com.torsavex.awesome.grn.api.common;

import android.text.TextUtils;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class CallApiChannelApi implements ICHDNativeApiInfo {

    private HashMap<String, ICHDNativeApiInfo> apiMap;

    @Override
    public boolean checkParams(ReadableMap params) {
        return params != null;
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        // Returns this instance instead of a new one, so a map injected earlier stays attached.
        return this;
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        params.getString("source");
        String apiName = params.getString("apiName");
        ReadableMap apiParams = params.getMap("apiParams");

        // An empty name and a name absent from the map both answer -10002; a name that maps to
        // null gets its own -10002 message naming the API.
        if (TextUtils.isEmpty(apiName) || !apiMap.containsKey(apiName)) {
            GrnApiResponse.invokeError(callback, -10002, "参数异常");
            return;
        }
        ICHDNativeApiInfo iChdNativeApiInfo = apiMap.get(apiName);
        if (iChdNativeApiInfo != null) {
            iChdNativeApiInfo.execute(apiParams, callback);
        } else {
            GrnApiResponse.invokeError(callback, -10002, "ApiIsNull(" + apiName + ")");
        }
    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> params) {
        apiMap = params;
    }

    @Override
    public String getName() {
        return "callApiChannel";
    }
}
