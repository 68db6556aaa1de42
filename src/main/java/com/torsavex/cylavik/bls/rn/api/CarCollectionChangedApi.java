/*
 * Native API "setCarCollectionChanged": it checks for a clueId and passes a CollectionEvent with
 * the clue id, favourite state and source to EventBusService.register. It then replies success.
 */
package com.torsavex.cylavik.bls.rn.api;

import android.text.TextUtils;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 收藏更新 API
 */
@AutoService
public class CarCollectionChangedApi implements ICHDNativeApiInfo {

    @Override
    public boolean checkParams(ReadableMap map) {
        return LogUtil2.checkParams(this, map);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        // The class has no state, so the context is not kept.
        return new CarCollectionChangedApi();
    }

    /**
     * The two early returns answer the callback with an error, so the JS side always gets a reply.
     */
    @Override
    public void execute(ReadableMap params, Callback callback) {
        if (params == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        String clueId = params.getString("clueId");

        // TextUtils.isEmpty treats null and "" the same, and both reply -10002.
        if (TextUtils.isEmpty(clueId)) {
            GrnApiResponse.invokeError(callback, -10002, "参数错误");
            return;
        }
        String collect = params.getString("collect");
        // Only the exact string "1" counts as collected; null, "0" or any other value gives false.
        boolean collectState = TextUtils.equals("1", collect);
        String source = params.getString("source");
        EventBusService.getInstance().register(new CollectionEvent(clueId, collectState, false, 2, source));
        GrnApiResponse.invokeSuccess(callback);
    }

    @Override
    public void injectApis(HashMap map) {
        LogUtil2.injectApis(this, map);
    }

    @Override
    public String getName() {
        return "setCarCollectionChanged";
    }

}
