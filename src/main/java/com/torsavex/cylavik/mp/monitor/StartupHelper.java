/*
 * Reports app startup timings as a monitor event. reportStartup reads timestamps held in
 * GlobalConfig, subtracts them from one another and from the current elapsedRealtime, and sends
 * selected durations under a fixed event id through TrackingMonitorService. Which durations go out
 * depends on the trigger type and on whether this is the first launch, and the report is dropped
 * when a checked duration is negative or above one minute.
 */
package com.torsavex.cylavik.mp.monitor;

import android.os.SystemClock;

import androidx.collection.ArrayMap;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.base.GlobalConfig;

import java.util.Map;

final class StartupHelper {

    static void reportStartup(String type) {
        boolean isFirstLaunch = GlobalCache.isFirstLaunch();
        long endTime = SystemClock.elapsedRealtime();
        // All durations are computed up front although each branch sends only some. Example:
        // launchTime 1000 and applicationCreateTime 1400 give applicationDuration 400, which
        // passes the check below.
        long alert2beginHomeDuration = GlobalConfig.homeBeginTime - GlobalConfig.alertTime;
        long main2beginHomeDuration = GlobalConfig.homeBeginTime - GlobalConfig.launchTime;
        long beginHome2loadUrlDuration = GlobalConfig.loadUrlTime - GlobalConfig.homeBeginTime;
        long loadUrl2endDuration = endTime - GlobalConfig.loadUrlTime;
        long main2endDuration = endTime - GlobalConfig.launchTime;
        long applicationDuration = GlobalConfig.applicationCreateTime - GlobalConfig.launchTime;
        long firstFocusDuration = GlobalConfig.firstFocusTime - GlobalConfig.launchTime;
        // 负值或超过一分钟的耗时视为异常数据，不上报
        if (applicationDuration < 0 || applicationDuration > 60 * 1000) {
            return;
        }

        Map<String, String> trackData = new ArrayMap<>();
        trackData.put("isFirstLaunch", String.valueOf(isFirstLaunch));
        trackData.put("applicationDuration", String.valueOf(applicationDuration));
        // firstFocusDuration is sent without any range check.
        trackData.put("firstFocusDuration", String.valueOf(firstFocusDuration));

        GrowthService growthService = Common.getService(GrowthService.class);
        // The optimized flag is sent as "1" or "0".
        trackData.put("optimized", growthService.isOptimized() ? "1" : "0");
        // Only the two listed types produce a report; any other type returns without sending, and
        // a null type makes the switch throw NullPointerException.
        switch (type) {
            case "home_fragment_create":
                // On first launch the alert-based duration is sent unchecked; otherwise the
                // launch-based one must lie in 0..60000, so 65000 returns and nothing is sent.
                if (isFirstLaunch) {
                    trackData.put("alert2beginHomeDuration", String.valueOf(alert2beginHomeDuration));
                } else {
                    trackData.put("main2beginHomeDuration", String.valueOf(main2beginHomeDuration));
                    if (main2beginHomeDuration < 0 || main2beginHomeDuration > 60 * 1000) {
                        return;
                    }
                }
                break;
            case "h5_success":
                trackData.put("beginHome2loadUrlDuration", String.valueOf(beginHome2loadUrlDuration));
                trackData.put("loadUrl2endDuration", String.valueOf(loadUrl2endDuration));
                // Only non-first launches add and check main2endDuration; the other two H5
                // durations go out unchecked.
                if (!isFirstLaunch) {
                    trackData.put("main2endDuration", String.valueOf(main2endDuration));
                    if (main2endDuration < 0 || main2endDuration > 60 * 1000) {
                        return;
                    }
                }
                trackData.put("endtype", "success");
                break;
            default:
                return;
        }
        Common.getInstance();
        // Every value in trackData is a string by this point.
        Common.getService(TrackingMonitorService.class).trackMonitor("2200000000071000", "startup-optimize", trackData);
    }
}
