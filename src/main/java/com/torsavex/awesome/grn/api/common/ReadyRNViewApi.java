/*
 * Handles the "readyRNView" call by passing the request's bundle, component and view names plus
 * the root view tag to GRNPageHandlerManager.notifyLoadReady, then answering success. It needs the
 * React context given through withContext; an instance built with the no-arg constructor answers
 * -20001 instead.
 */
package com.torsavex.awesome.grn.api.common;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.manager.GRNPageHandlerManager;
import com.torsavex.awesome.grn.utils.Ext;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class ReadyRNViewApi implements ICHDNativeApiInfo {
    private ReactApplicationContext reactContext;

    public ReadyRNViewApi() {

    }

    @Override
    public boolean checkParams(ReadableMap params) {
        // Uses the interface's default check.
        return ICHDNativeApiInfo.super.checkParams(params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        // This is the only path that sets reactContext.
        return new ReadyRNViewApi(reactApplicationContext);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // The context is only checked for presence; it is not passed on to the manager.
        if (reactContext != null) {
            String bundleName = params.getString("bundleName");
            String componentName = params.getString("componentName");
            String viewName = params.getString("viewName");
            // rootViewTag is read with 0 as the default value.
            int rootViewTag = Ext.Companion.getInt(params, "rootViewTag", 0);
            GRNPageHandlerManager.getInstance().notifyLoadReady(bundleName, componentName, viewName, rootViewTag);
            GrnApiResponse.invokeSuccess(callback);
        } else {
            GrnApiResponse.invokeError(callback, -20001, "reactApplicationContext 为空");
        }
    }

    @Override
    public void injectApis(HashMap injectApis) {
        ICHDNativeApiInfo.super.injectApis(injectApis);
    }

    @Override
    public String getName() {
        // The name under which React Native calls this API.
        return "readyRNView";
    }

    public ReadyRNViewApi(ReactApplicationContext context) {
        this.reactContext = context;
    }
}
