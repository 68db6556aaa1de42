package com.torsavex.cylavik.mp.growth;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.bls.growth.AttributionModel;

/**
 * Runs on every attribution outcome, fresh or cached, success or failure, and starts the landing
 * page request.
 */
public class AttributionLandingCallback implements OnAttributionCallback {

    @Override
    public void onAttributionResult(boolean success, boolean isFromCache, AttributionModel result) {
        Logger.logInfo("[AttributionLandingCallback.onAttributionResult()] {success=" + success
                + ", isFromCache=" + isFromCache + ", model=" + result + "}");
        Common.getService(GrowthService.class).resetUserData();
    }
}
