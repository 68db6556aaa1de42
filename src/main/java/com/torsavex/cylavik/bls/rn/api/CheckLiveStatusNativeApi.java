/*
 * Native API "checkLiveRoomStatus": it opens the router URL ending in "ifIdle" on the current
 * activity and waits for the result. The APIResult callback copies clueId, rtcWindowShow, storeId
 * and node from a fastjson JSONObject into the reply. Any other result replies error -20003. The
 * params passed to execute are not read.
 */
package com.torsavex.cylavik.bls.rn.api;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService
public class CheckLiveStatusNativeApi implements ICHDNativeApiInfo {

    @Override
    public boolean checkParams(ReadableMap map) {
        return LogUtil2.checkParams(this, map);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        // The class has no fields, so the context is not kept.
        return new CheckLiveStatusNativeApi();
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // The reply is asynchronous: execute returns at once, and the JS callback, captured by the
        // anonymous APIResult, is answered later from onComplete.
        Common.getService(OpenAPIService.class).openPageForResult(Common.getInstance().getCurrentActivity(),
                "cylavik://router/openLiveCar/ifIdle",
                "",
                null,
                "",
                "",
                new IRouterService.APIResult() {
                    @Override
                    public void onComplete(Object data) {
                        // instanceof is false for null, so a null result also replies -20003.
                        if (data instanceof JSONObject) {
                            JSONObject object = (JSONObject) data;
                            String clueId = object.getString("clueId");
                            String rtcWindowShow = object.getString("rtcWindowShow");
                            String storeId = object.getString("storeId");
                            int node = object.getInteger("node");
                            WritableMap map  = Arguments.createMap();
                            map.putString("rtcWindowShow",rtcWindowShow);
                            map.putString("clueId",clueId);
                            map.putString("storeId",storeId);
                            // node is written as an int; the other three values are written as
                            // strings.
                            map.putInt("node",node);
                            GrnApiResponse.invokeSuccessWithData(callback, map);
                        } else {
                            GrnApiResponse.invokeError(callback, -20003, "数据异常");
                        }
                    }
                });
    }

    @Override
    public void injectApis(HashMap map) {
        LogUtil2.injectApis(this, map);
    }

    @Override
    public String getName() {
        return "checkLiveRoomStatus";
    }
}
