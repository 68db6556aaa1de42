/*
 * Tells GRNPageHandlerManager that a React Native page has finished loading. execute reads the
 * bundle, component and view names plus a rootViewTag, passes them to notifyLoadReady, and then
 * answers success. When no context is stored, it answers error -20001 and sends no notification.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.manager.GRNPageHandlerManager;
import com.torsavex.awesome.grn.utils.Ext;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService
public class LoadReadyApi implements ICHDNativeApiInfo {

    private ReactApplicationContext reactContext;

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new LoadReadyApi(reactApplicationContext);
    }

    public LoadReadyApi(ReactApplicationContext reactApplicationContext) {
        this.reactContext = reactApplicationContext;
    }
    public LoadReadyApi() {

    }

    @Override
    public void execute(ReadableMap readableMap, Callback callback) {
        // The context only works as a guard here; the notification itself does not use it.
        if (null != reactContext) {
            // The three names are read with getString and forwarded to the manager unchanged.
            String bundleName = readableMap.getString("bundleName");
            String componentName = readableMap.getString("componentName");
            String viewName = readableMap.getString("viewName");
            // Ext supplies the fallback, so an absent rootViewTag is sent as 0.
            int rootViewTag = Ext.Companion.getInt(readableMap, "rootViewTag", 0);
            GRNPageHandlerManager.getInstance().notifyLoadReady(bundleName, componentName, viewName, rootViewTag);
            // Success is answered only after notifyLoadReady returns, with no data.
            GrnApiResponse.invokeSuccess(callback);

        } else {
            GrnApiResponse.invokeError(callback, -20001, "reactApplicationContext 为空");
        }
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }

    @Override
    public String getName() {
        return "loadReady";
    }
}
