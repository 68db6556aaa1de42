/*
 * Listener that logs any attribution outcome, whether first or replayed and whether it succeeded
 * or failed. It then asks GrowthService to report collection, whatever the success flag is.
 */
package com.torsavex.cylavik.bls.growth;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.GrowthService;

public class AttributionLandingCallback implements OnAttributionCallback {
    @Override
    public void onAttributionResult(boolean isFirstAttribution, boolean isOnAttributionResult, AttributionModel attrModel) {
        Logger.logInfo("[AttributionLandingCallback.onCallback()] {isFirstAttribution=" + isFirstAttribution
                + ", isSuccess=" + isOnAttributionResult + ", model=" + attrModel + "}");

        Common.getService(GrowthService.class).reportCollect();
    }
}
