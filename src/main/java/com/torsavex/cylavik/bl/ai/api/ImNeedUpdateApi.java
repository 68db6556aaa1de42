package com.torsavex.cylavik.bl.ai.api;

import android.util.Log;

import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

// 	动态更新某个业务类型的消息时使用
@AutoService
public class ImNeedUpdateApi implements ICHDNativeApiInfo {

    public ImNeedUpdateApi() {
        Log.e("rnAPI", "--ImNeedUpdateApi-");
    }

    @Override
    public String getName() {
        return "imNeedUpdate";
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public void injectApis(HashMap map) {
        LogUtil2.injectApis(this, map);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ImNeedUpdateApi();
    }

    /**
     * No-op: nothing is done and no reply is sent to the callback.
     */
    @Override
    public void execute(ReadableMap params, Callback callback) {
    }
}
