/*
 * Wraps ITrackingMonitorService.trackEvent for two event kinds: collect states and growth steps.
 * Each adds one entry, "state" or "step_code", writing into the caller's map or into a new map
 * when params is null. Both do nothing when the tracking service is unavailable. Because the
 * caller's map is modified, a map reused across calls carries the last value written.
 */
package com.torsavex.cylavik.bls.growth;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;

import java.util.HashMap;
import java.util.Map;

final class GrowthTrackingHelper {
    public static void trackCollect(int state, Map<String, String> params) {
        ITrackingMonitorService service = Common.getService(ITrackingMonitorService.class);
        if (service != null) {
            if (params == null) {
                params = new HashMap<>(1);
            }

            params.put("state", "" + state);
            service.trackEvent("2025031301", "collect", params);
        }

    }

    public static void trackGrowthStep(String stepCode, Map<String, String> params) {
        ITrackingMonitorService service = Common.getService(ITrackingMonitorService.class);
        if (service != null) {
            if (params == null) {
                params = new HashMap<>(1);
            }

            params.put("step_code", stepCode);
            service.trackEvent("2022040101", "growth", params);
        }

    }
}
