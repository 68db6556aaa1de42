/*
 * Asks the shared WVCache to schedule an update of cached React Native packages when called from
 * script. It ignores its params and never invokes the callback, so the caller gets neither a
 * success nor an error reply from this API.
 */
package com.torsavex.awesome.grn.api.common;

import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.rncache.WVCache;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class CheckRnPackageUpdateApi implements ICHDNativeApiInfo {
    @Override
    public boolean checkParams(ReadableMap params) {
        return ICHDNativeApiInfo.super.checkParams(params);

    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new CheckRnPackageUpdateApi();
    }

    @Override
    public void execute(ReadableMap params, Callback success) {
        // Runs for any params, including null, because nothing is read from them.
        WVCache.getInstance().schedulePackageUpdate();
    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> params) {
        ICHDNativeApiInfo.super.injectApis(params);
    }

    @Override
    public String getName() {
        return "checkRnPackageUpdate";
    }
}
