/*
 * Native API "getCurrentTabInfo": it reads the current tab name and index from TabInfoService and
 * replies success with "tabName" and "index". The params passed to execute are not read.
 */
package com.torsavex.cylavik.bls.rn.api;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService
public class GetCurrentTabInfoApi implements ICHDNativeApiInfo {

    private ReactApplicationContext reactContext;

    @Override
    public boolean checkParams(ReadableMap map) {
        return LogUtil2.checkParams(this, map);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        // Each call creates a new instance bound to the given context.
        return new GetCurrentTabInfoApi(reactApplicationContext);
    }

    public GetCurrentTabInfoApi() {
    }

    public GetCurrentTabInfoApi(ReactApplicationContext context) {
        reactContext = context;
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // Both values are read fresh on each call, with nothing cached.
        TabInfoService tabInfoService = Common.getService(TabInfoService.class);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("tabName", tabInfoService.getCurrentTabName());
        writableMap.putInt("index", tabInfoService.getCurrentTabIndex());
        GrnApiResponse.invokeSuccessWithData(callback, writableMap);
    }

    @Override
    public void injectApis(HashMap map) {
        LogUtil2.injectApis(this, map);
    }

    @Override
    public String getName() {
        return "getCurrentTabInfo";
    }
}
