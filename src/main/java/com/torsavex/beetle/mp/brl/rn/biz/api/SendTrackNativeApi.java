/*
 * Forwards a tracking event from a React Native call. execute reads the "tracking_type" value and
 * flattens every parameter to a string. It then merges in platform headers built from the bound
 * context and passes the result to the tracking service, answering the callback with success or an
 * error code. The registered instance has no context; withContext returns a fresh instance bound
 * to one, and that instance's reactContext is what the headers are built from.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.brl.rn.biz.Utils;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;
import java.util.Map;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService({ICHDNativeApiInfo.class})
public class SendTrackNativeApi implements ICHDNativeApiInfo {

    private ReactApplicationContext reactContext;

    public SendTrackNativeApi() {
    }

    public SendTrackNativeApi(ReactApplicationContext context) {
        this.reactContext = context;
    }

    // Each value becomes String.valueOf of the object, so a null value is stored as the text
    // "null" and nested maps or lists as their toString form.
    private Map<String, String> toStringMap(Map<String, Object> object) {
        Map<String, String> objectMap = new HashMap<>();
        for (Map.Entry<String, Object> entry: object.entrySet()) {
            objectMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return objectMap;
    }

    @Override
    public String getName() {
        return "sendTrack";
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        return new SendTrackNativeApi(reactContext);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // Null params end the call with code -10004 before any lookup or tracking happens.
        if (params == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }

        final String eventId;
        try {
            eventId = params.getString("tracking_type");
            Map<String, String> objectMap = toStringMap(params.toHashMap());
            Map<String, String> headers = Utils.buildPlatformHeaders(reactContext);
            // Headers are merged after the parameters, so a header key replaces a parameter of the
            // same name.
            objectMap.putAll(headers);
            Common.getService(ITrackingService.class).trackEvent(ITrackingService.TrackType.getStatisticTrackType(eventId), objectMap);
            GrnApiResponse.invokeSuccess(callback);
        } catch (Exception e) {
            GrnApiResponse.invokeError(callback, -20001, e.getMessage());
        }
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }
}
