/*
 * Validates a request from React Native and asks GRNSdk to create a view for a bundle, component
 * and view name, on whatever thread calls execute. Null params give -10004 and a missing name
 * gives -10002; otherwise success is reported right after createRNView is called.
 */
package com.torsavex.beetle.mp.brl.rn.biz.common_business_api;

import android.os.Bundle;

import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.api.business.GRnCreateRNViewApi;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.EmptyUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

/**
 * RN跳转
 */

@AutoService
public class CreateRNViewApi extends GRnCreateRNViewApi {
    /**
     * Set by withContext; stays null on the no-argument instance and is passed to createRNView as
     * it is.
     */
    private ReactApplicationContext reactContext;

    public CreateRNViewApi() {
    }

    public CreateRNViewApi(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new CreateRNViewApi(context);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        if (params == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        String bundleName = params.getString("bundleName");
        String componentName = params.getString("componentName");
        String viewName = params.getString("viewName");
        // paramsStr is optional and may be null; only the three names are checked below.
        String paramsStr = params.getString("paramsStr");
        //判断参数是否为空
        if (EmptyUtil.isEmpty(bundleName) || EmptyUtil.isEmpty(componentName) || EmptyUtil.isEmpty(viewName)) {
            GrnApiResponse.invokeError(callback, -10002, "参数错误");
            return;
        }
        // An empty Bundle is passed as the last argument.
        GRNSdk.getInstance().createRNView(reactContext, bundleName, componentName, viewName, paramsStr, new Bundle());
        GrnApiResponse.invokeSuccess(callback);
    }
}
