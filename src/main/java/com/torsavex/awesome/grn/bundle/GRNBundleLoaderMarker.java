/*
 * Listens to React markers to time how long a bundle takes to run. RUN_JS_BUNDLE_START stores a
 * start time. RUN_JS_BUNDLE_END looks up the bundle's info in GRNBundleManager by the name a
 * loader set beforehand, builds a report map, logs it and uploads it through CommonMonitor, then
 * resets. A single instance is shared through GRNBundleManager, so loaders must call setBundleName
 * before the script runs, and overlapping loads would share these fields.
 */
package com.torsavex.awesome.grn.bundle;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.grn.manager.GRNProvider;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.syvetec.android.apm_common_monitor.CommonMonitor;
import com.syvetec.android.apm_common_monitor.InputModel;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * GRN容器性能Marker
 */
public class GRNBundleLoaderMarker implements ReactMarker.MarkerListener {

    /**
     * Set by the bundle loaders before each run and cleared to an empty string after every end
     * marker.
     */
    private String bundleName = null;

    /**
     * Holds the wall-clock milliseconds of the last RUN_JS_BUNDLE_START, and is 0 until one
     * arrives or after a reset.
     */
    private long startTime = 0L;

    // 判断是否是Bundle加载时的Marker
    private boolean isBundleMarker(ReactMarkerConstants name) {
        return name != null && (name == ReactMarkerConstants.RUN_JS_BUNDLE_START
                || name == ReactMarkerConstants.RUN_JS_BUNDLE_END);
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    @Override
    public void logMarker(ReactMarkerConstants name, String tag, int instanceKey) {
        isBundleMarker(name);

        switch (name) {
            case RUN_JS_BUNDLE_START:
                // A second START before an END overwrites the earlier start time.
                startTime = System.currentTimeMillis();
                break;
            // If END arrives without a prior START, startTime is still 0, so startTS is reported
            // as 0 and the logged cost equals endTime.
            case RUN_JS_BUNDLE_END:
                long endTime = System.currentTimeMillis();
                // A report is uploaded only when a name is set and GRNBundleManager has info for
                // it. Either way, the fields are reset below.
                if (bundleName != null) {
                    GRNBundleInfo grnBundleInfo = GRNBundleManager.getInstance().getBundleInfo(bundleName);
                    if (grnBundleInfo != null) {
                        Map<String, Object> map = new HashMap<>();
                        // 检索场景：加载Bundle
                        map.put("scene", "loadBundle");
                        // Bundle的名称
                        map.put("bundleName", bundleName != null ? bundleName : "");
                        // 当前使用的Bundle的版本
                        map.put("currentRnVersion", grnBundleInfo.getLoadedBundleVersion() != null ? grnBundleInfo.getLoadedBundleVersion() : "");
                        // 当前代码配置中最新的Bundle版本
                        map.put("latestRnVersion", grnBundleInfo.getBundleVersion() != null ? grnBundleInfo.getBundleVersion() : "");
                        // 开始时间戳, 这个代表Bundle开始解析的时间戳
                        map.put("startTS", startTime);
                        // 结束时间戳, 代表Bundle解析结束的时间戳
                        map.put("endTS", endTime);
                        // 加载的类型
                        map.put("loaderType", grnBundleInfo.getLoaderType() != null ? grnBundleInfo.getLoaderType().getCode() : "");
                        // Marker Tag
                        map.put("markerTag", tag != null ? tag : "");
                        // Bundle来源
                        map.put("bundleSource", TextUtils.isEmpty(grnBundleInfo.bundleSource) ? "" : grnBundleInfo.bundleSource);

                        // The cost is endTime minus startTime, e.g. a start of 1000 and an end of
                        // 1250 log a cost of 250.
                        Log.e("GRNBundleLoaderMarker", "logMarker cost:" + (endTime - startTime) + ", map:" + map);

                        // App id falls back to 0 and user id to an empty string when no delegate
                        // is set.
                        InputModel inputModel = new InputModel(GRNProvider.getDelegate() != null ? GRNProvider.getDelegate().getAppId() : 0, GRNProvider.getDelegate() != null ? GRNProvider.getDelegate().getUserId().get() : "",
                                "reactnative_performance", System.currentTimeMillis(), map);

                        //调用CommonMonitor接口上传数据
                        CommonMonitor.upload(inputModel, null);

                    }
                }
                // 重置
                bundleName = "";
                startTime = 0;
                break;
            default:break;
        }

    }

}
