/*
 * Implements the "reportMonitor" bridge call, which passes a monitoring record from JavaScript to
 * the native monitor uploader. withContext returns a new instance bound to a React context.
 * execute reads a category and a timestamp from the argument map and fills in defaults for both.
 * It then merges in the bundle's tracking parameters, uploads the record, and returns the upload's
 * result code through the callback.
 */
package com.torsavex.awesome.grn.api.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.track.CommonMonitorDelegate;
import com.torsavex.awesome.grn.utils.RNTrackUtils;
import com.syvetec.android.apm_common_monitor.MonitorCallback;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

import com.torsavex.awesome.grn.core.api.LogUtil2;

public class ReportMonitorApi implements ICHDNativeApiInfo {
    ReactApplicationContext reactContext;

    public ReportMonitorApi() {
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        ReportMonitorApi api = new ReportMonitorApi(reactContext);

        return api;
    }

    /**
     * The context is only read in execute, to fetch bundle tracking parameters, so the no-argument
     * instance keeps it null.
     */
    public ReportMonitorApi(ReactApplicationContext rc) {
        this.reactContext = rc;
    }

    @Override
    public void execute(ReadableMap readableMap, Callback callback) {
        if (readableMap == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }

        String category = readableMap.getString("record_category");
        if (TextUtils.isEmpty(category)) {
            category = "-";
        }
        // The JavaScript number arrives as a double and is cast to long, so 1234.9 becomes 1234; a
        // missing, null or zero value falls back to the current time.
        long timestamp = readableMap.hasKey("timestamp") && !readableMap.isNull("timestamp")
                ? (long) readableMap.getDouble("timestamp") : 0;
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }

        // Every argument is copied, and the two keys are then rewritten with their normalized
        // values, for example "-" for an empty category. The later putAll runs last, so a bundle
        // parameter with the same name overrides any key, including these two.
        Map<String, Object> extra = new HashMap<>(readableMap.toHashMap());
        extra.remove("record_category");
        extra.remove("timestamp");
        extra.put("record_category", category);
        extra.put("timestamp", timestamp);
        Map<String, Object> baseExtraParams = RNTrackUtils.getBundleTrackParams(reactContext);
        extra.putAll(baseExtraParams);
        CommonMonitorDelegate.uploadMonitorEvent(category, timestamp, extra, new MonitorCallback() {
            @Override
            public void onResult(int code, @NonNull String description, @NonNull String data) {
                // The response always goes out as success-with-data, even for a failed upload, so
                // JavaScript must inspect the code. A negative code swaps the uploader's
                // description for a fixed error message.
                GrnApiResponse.invokeSuccessWithData(callback, GrnApiResponse.buildResponse(code,
                        code < 0 ? "上报接口异常" : description, null));
            }
        });
    }

    @Override
    public boolean checkParams(ReadableMap map) {
        return LogUtil2.defaultCheckParams(this, map);
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.defaultInjectApis(this, hashMap);
    }

    @Override
    public String getName() {
        return "reportMonitor";
    }
}
