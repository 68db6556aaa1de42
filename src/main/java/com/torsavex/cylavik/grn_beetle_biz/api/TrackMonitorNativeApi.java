/*
 * Handles the "reportMonitor" bridge call. It normalizes record_category and timestamp, merges
 * every field from JavaScript with the shared RN tracking parameters, and uploads the result
 * through CommonMonitorDelegate. The upload's result code and message go back to JavaScript as a
 * success callback.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.grn_beetle_biz.Utils;
import com.torsavex.cylavik.grn_beetle_biz.track.CommonMonitorDelegate;
import com.syvetec.android.apm_common_monitor.MonitorCallback;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class TrackMonitorNativeApi implements ICHDNativeApiInfo {

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext context) {
        return new TrackMonitorNativeApi();
    }

    @Override
    public String getName() {
        return "reportMonitor";
    }

    @Override
    public void execute(ReadableMap data, final Callback callback) {
        String recordCategory = data.getString("record_category");
        if (TextUtils.isEmpty(recordCategory)) {
            // A null or empty category becomes "-".
            recordCategory = "-";
        }
        // JavaScript numbers arrive as doubles, so the cast drops any fraction, e.g.
        // 1700000000000.9 becomes 1700000000000; a missing key or 0 means the current time is
        // used.
        long timestamp = data.hasKey("timestamp") ? (long) data.getDouble("timestamp") : 0;
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }
        final HashMap<String, Object> params = new HashMap<>();
        if (data.toHashMap() != null) {
            params.putAll(data.toHashMap());
            params.remove("record_category");
            params.remove("timestamp");
            // Replaces the raw entries with the normalized values, so the timestamp is stored as a
            // long rather than a double.
            params.put("record_category", recordCategory);
            params.put("timestamp", timestamp);
            // Added last, so common parameters overwrite any same-named keys sent from JavaScript.
            params.putAll(Utils.getRNTrackCommonParams());
        }
        CommonMonitorDelegate.upload(recordCategory, timestamp, params, new MonitorCallback() {
            @Override
            public void onResult(int code, @NonNull String message, @NonNull String data) {
                // Every result code, including failures, arrives through callbackSuccess;
                // JavaScript must inspect the code, and the returned data string is dropped.
                ICHDNativeApiInfo.Companion.callbackSuccess(callback, code, message, null);
            }

        });
    }
}
