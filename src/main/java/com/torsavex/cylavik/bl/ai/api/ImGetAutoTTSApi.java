package com.torsavex.cylavik.bl.ai.api;

import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * //功能定义：im播播报操作
 */

@AutoService
public class ImGetAutoTTSApi implements ICHDNativeApiInfo {

    public ImGetAutoTTSApi() {
        Log.e("rnAPI","--ImGetAutoTTSApi-");
    }

    @Override
    public String getName() {
        return "imGetAutoTTS";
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
        return new ImGetAutoTTSApi();
    }

    /**
     * Reports "open" while the AI service says a chat is active, otherwise "close". Params are
     * ignored.
     */
    @Override
    public void execute(ReadableMap params, Callback callback) {

        // This is read at call time, so each call reflects the current chat state.
        boolean isOpen = Common.getService(IAIService.class).isChatting();
        WritableMap data = Arguments.createMap();
        if (isOpen) {
            data.putString("status", "open");
        } else {
            data.putString("status", "close");
        }
        GrnApiResponse.invokeSuccessWithData(callback, data);

    }
}
