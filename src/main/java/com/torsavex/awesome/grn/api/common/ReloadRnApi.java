/*
 * Handles the "reloadRn" call, which reloads the React Native instance registered for a bundle
 * name. The reload happens only when GRNInstanceManager holds an instance for that bundle and it
 * has started creating its initial context. Every other request with a non-empty name still
 * answers success without doing anything.
 */
package com.torsavex.awesome.grn.api.common;

import android.text.TextUtils;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class ReloadRnApi implements ICHDNativeApiInfo {
    public ReloadRnApi() {

    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return ICHDNativeApiInfo.super.checkParams(params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        // No context is kept, because execute uses only the static GRNInstanceManager.
        return new ReloadRnApi();
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        if (params == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        String bundleName = params.getString("bundleName");
        // An empty or missing bundleName answers the same -10004 code as null params.
        if (TextUtils.isEmpty(bundleName)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        ReactInstanceManager instanceManager = GRNInstanceManager.getInstance(bundleName);
        if (instanceManager != null) {
            // An instance that has not started building its context is left alone.
            if (instanceManager.hasStartedCreatingInitialContext()) {
                GRNInstanceManager.reloadInstance(bundleName);
            }
        }
        // Success is sent alike for a reload, an unknown bundle and an unstarted instance.
        GrnApiResponse.invokeSuccess(callback);
    }

    @Override
    public void injectApis(HashMap injectApis) {
        ICHDNativeApiInfo.super.injectApis(injectApis);
    }

    @Override
    public String getName() {
        return "reloadRn";
    }
}
