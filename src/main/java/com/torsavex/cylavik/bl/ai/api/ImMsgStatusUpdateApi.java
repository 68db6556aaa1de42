package com.torsavex.cylavik.bl.ai.api;

import android.util.Log;

import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * //功能定义：更细IM的消息状态
 */

@AutoService
public class ImMsgStatusUpdateApi implements ICHDNativeApiInfo {

    public ImMsgStatusUpdateApi() {
        Log.e("rnAPI", "--ImMsgStatusUpdateApi-");
    }

    @Override
    public String getName() {
        return "imMsgStatusUpdate";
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
        return new ImMsgStatusUpdateApi();
    }

    /**
     * No-op: the callback is never invoked, so a caller waiting on a reply gets none.
     */
    @Override
    public void execute(ReadableMap params, Callback callback) {
    }
}
