/*
 * Forwards a React Native tracking event to ITrackingService. The whole params map is turned into
 * strings, merged with platform headers built from the bound context, and sent under the track
 * type chosen from "tracking_type". Null params give -10004, and any exception while building or
 * sending gives -20001 with its message.
 */
package com.torsavex.beetle.mp.brl.rn.biz.common_business_api;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.api.business.GRnReportRnTrackingApi;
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

@AutoService
public class ReportRnTrackingApi extends GRnReportRnTrackingApi {
    private ReactApplicationContext reactContext;

    public ReportRnTrackingApi() {
    }

    public ReportRnTrackingApi(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    /**
     * Each value becomes String.valueOf of itself, so a null becomes "null" and a number read from
     * JS as 2.0 becomes "2.0".
     */
    private Map<String, String> toStringMap(Map<String, Object> map) {
        Map<String, String> stringStringMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            stringStringMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return stringStringMap;
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ReportRnTrackingApi(context);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        if (params == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        try {
            String trackingType = params.getString("tracking_type");
            // tracking_type stays in the map alongside every other param.
            Map<String, String> trackParams = toStringMap(params.toHashMap());
            // Added after the params, so a header with the same key overwrites the value sent from
            // JS.
            trackParams.putAll(Utils.buildPlatformHeaders(reactContext));
            Common.getService(ITrackingService.class).trackEvent(ITrackingService.TrackType.getStatisticTrackType(trackingType), trackParams);
            GrnApiResponse.invokeSuccess(callback);
        } catch (Exception e) {
            GrnApiResponse.invokeError(callback, -20001, e.getMessage());
        }

    }
}
