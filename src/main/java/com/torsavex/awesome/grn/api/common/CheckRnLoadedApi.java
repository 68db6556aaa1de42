/*
 * Tells a caller whether the React Native bundle named by "bundleName" has an instance under way.
 * It looks the name up in GRNInstanceManager and treats an instance as loaded once it has started
 * creating its initial context. It also asks separately whether that bundle is loading. Both flags
 * go back together in one success reply, and a null params map or an empty name gets error -10004.
 */
package com.torsavex.awesome.grn.api.common;

import android.text.TextUtils;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;

public class CheckRnLoadedApi implements ICHDNativeApiInfo {

    @Override
    public boolean checkParams(ReadableMap params) {
        return ICHDNativeApiInfo.super.checkParams(params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new CheckRnLoadedApi();
    }

    @Override
    public void execute(ReadableMap params, Callback success) {
        if (params == null) {
            GrnApiResponse.invokeError(success, -10004, "参数为空");
            return;
        }
        String moduleName = params.getString("bundleName");
        if (TextUtils.isEmpty(moduleName)) {
            GrnApiResponse.invokeError(success, -10004, "参数为空");
            return;
        }
        ReactInstanceManager mReactInstanceManager = GRNInstanceManager.getInstance(moduleName);
        // A missing instance counts as not loaded, so loaded is false even if loading has already
        // begun.
        boolean hasReactView = mReactInstanceManager != null && mReactInstanceManager.hasStartedCreatingInitialContext();

        boolean isLoading = GRNInstanceManager.isLoading(moduleName);
        WritableMap data = Arguments.createMap();
        data.putBoolean("loaded", hasReactView);
        // The hasUI key carries the isLoading flag rather than any view state, so callers reading
        // hasUI get the loading status.
        data.putBoolean("hasUI", isLoading);
        GrnApiResponse.invokeSuccessWithData(success, data);
    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> params) {
        ICHDNativeApiInfo.super.injectApis(params);
    }

    @Override
    public String getName() {
        return "checkRnLoaded";
    }
}
