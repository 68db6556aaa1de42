/*
 * Handles an attribution outcome by asking the tracking monitor to flush only after a fresh,
 * successful attribution. It then sends one custom event recording whether the result was fresh,
 * whether it succeeded, and the current channel from GrowthService.
 */
package com.torsavex.cylavik.mp.growth;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.bls.growth.AttributionModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the pending tracking data once attribution is known and records the outcome in the
 * monitor.
 */
public class AttributionTrackingCallback implements OnAttributionCallback {

    @Override
    public void onAttributionResult(boolean success, boolean isFromCache, AttributionModel result) {
        Logger.logInfo("[AttributionTrackingCallback.onAttributionResult()] {success=" + success
                + ", isFromCache=" + isFromCache + ", model=" + result + "}");
        TrackingMonitorService service = Common.getService(TrackingMonitorService.class);
        // Without a registered monitor, nothing is flushed or tracked.
        if (service == null) {
            return;
        }
        // A cached result does not flush again; for example, success=true with isFromCache=true
        // only sends the event.
        if (success && !isFromCache) {
            service.flush();
        }
        Map<String, String> map = new HashMap<>(5);
        map.put("is_first_attribution", String.valueOf(!isFromCache));
        map.put("is_success", String.valueOf(success));
        map.put("channel", Common.getService(GrowthService.class).getCurrentChannel().toString());
        service.trackCustom(map);
    }
}
