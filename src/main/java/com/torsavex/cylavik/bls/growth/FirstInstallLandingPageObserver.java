/*
 * Observes the first-install landing-page result and stores it on the growth service. It then
 * either saves it as the user-specified page and tracks step 4, or, when the service reports an
 * experiment hit, only logs a first-timeout message and tracks step -4.
 */
package com.torsavex.cylavik.bls.growth;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.GrowthService;

/**
 * 首发落地页观察者
 */
class FirstInstallLandingPageObserver extends BaseObserver<Resource<Model<GrowthService.UserSpecifiedPageModel>>> {
    /**
     * Must be set before the first result arrives, because onChangedImpl dereferences it before
     * anything else.
     */
    GrowthService growthService;

    @Override
    protected void onChangedImpl(@NonNull Resource<Model<GrowthService.UserSpecifiedPageModel>> resource) {
        growthService.setPageResource(resource);
        // The save only happens when isHitExperiment is false, and the tracked value (4 or -4)
        // records which branch ran.
        if (!Common.getService(GrowthService.class).isHitExperiment()){
            Common.getService(GrowthService.class).saveUserSpecifiedPage(resource);
            GrowthTrackingHelper.trackCollect(4,null);
        }else{
            Logger.logInfo("[LandingPageManager.firstInstallSendLandingPageRequest FirstTimeOut]");
            GrowthTrackingHelper.trackCollect(-4,null);
        }
    }
}
