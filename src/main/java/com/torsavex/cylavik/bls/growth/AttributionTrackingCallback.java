/*
 * Refreshes tracking after each attribution outcome. After a first, successful attribution, it
 * flushes pending tracking events and sets the monitor config's channel to the attributed pair. In
 * every case it then sends a common tracking event. When the monitor service is present, it also
 * records the first and success flags along with GrowthService's current channel.
 */
package com.torsavex.cylavik.bls.growth;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.GrowthService;

import java.util.HashMap;
import java.util.Map;

public class AttributionTrackingCallback implements OnAttributionCallback {

    @Override
    public void onAttributionResult(boolean isFirstAttribution, boolean isOnAttributionResult, AttributionModel attrModel) {
        Logger.logInfo("[AttributionTrackingCallback.onCallback{}] {isFirstAttribution=" + isFirstAttribution
                + ", isSuccess=" + isOnAttributionResult + ", model=" + attrModel + "}");

        // Only this case is sure to have a model; AttributionManager reports a failed first
        // attribution with a null model.
        if (isFirstAttribution && isOnAttributionResult) {
            Common.getService(ITrackingService.class).flush();

            ITrackingMonitorService trackingMonitorService = Common.getService(ITrackingMonitorService.class);
            trackingMonitorService.getConfig().setChannel(attrModel.mCaS, attrModel.mCaN);
        }
        // Runs for every outcome, including failures and replayed stored attributions.
        Common.getService(ITrackingService.class).trackCommon(null);

        ITrackingMonitorService service = Common.getService(ITrackingMonitorService.class);

        if (service != null) {
            Map<String, String> map = new HashMap<>(5);
            map.put("is_first_attribution", String.valueOf(isFirstAttribution));
            map.put("is_success", String.valueOf(isOnAttributionResult));
            map.put("channel", Common.getService(GrowthService.class).getChannel().toString());

            service.trackMonitor(map);
        }
    }
}
