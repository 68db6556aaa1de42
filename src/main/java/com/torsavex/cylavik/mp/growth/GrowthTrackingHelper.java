/*
 * Static helpers that send growth-step and collect-state events through TrackingMonitorService.
 * Each adds its code to the caller's map, creating one when it is null, and does nothing when no
 * tracking service is registered.
 */
package com.torsavex.cylavik.mp.growth;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;

import java.util.HashMap;
import java.util.Map;

final class GrowthTrackingHelper {

    /**
     * 统计采集状态
     */
    public static void trackCollectState(int state, Map<String, String> obtainStatus) {
        TrackingMonitorService req = Common.getService(TrackingMonitorService.class);
        if (req != null) {
            // A given map is modified in place, so callers that reuse it afterwards see the added
            // state entry.
            if (obtainStatus == null) {
                obtainStatus = new HashMap<>(1);
            }
            obtainStatus.put("state", state + "");
            req.trackEvent("2025031301", "collect", obtainStatus);
        }
    }

    /**
     * 统计Growth流程的步骤
     */
    public static void trackGrowthStep(String code, Map<String, String> extra) {
        TrackingMonitorService req = Common.getService(TrackingMonitorService.class);
        if (req != null) {
            if (extra == null) {
                extra = new HashMap<>(1);
            }
            // A step_code already in the map is overwritten, which is what lets callers reuse one
            // map for several steps.
            extra.put("step_code", code);
            req.trackEvent("2022040101", "growth", extra);
        }
    }
}
