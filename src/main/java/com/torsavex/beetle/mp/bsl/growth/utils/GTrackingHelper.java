/*
 * Sends growth step events to the tracking monitor service found through Common, under one fixed
 * event code and module name.
 */
package com.torsavex.beetle.mp.bsl.growth.utils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;

import java.util.HashMap;
import java.util.Map;

public final class GTrackingHelper {
    private static final String GROWTH_DISPATCH_EVENT_CODE = "2022040101";
    private static final String STEP_CODE = "step_code";
    private static final String GROWTH_TRACKING_MODULE = "growth";

    /**
     * Does nothing when no ITrackingMonitorService is available. A caller's map gets step_code
     * written into it, replacing any earlier value under that key, so the map must be mutable.
     */
    public static void trackStep(String stepCode, Map<String, String> params) {
        ITrackingMonitorService trackingMonitorService = Common.getService(ITrackingMonitorService.class);
        if (trackingMonitorService != null) {
            if (params == null) {
                params = new HashMap<>(1);
            }
            params.put(STEP_CODE, stepCode);
            trackingMonitorService.trackEvent(
                    GROWTH_DISPATCH_EVENT_CODE,
                    GROWTH_TRACKING_MODULE,
                    params
            );
        }
    }
}
