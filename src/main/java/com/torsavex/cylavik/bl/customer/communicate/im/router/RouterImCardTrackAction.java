/*
 * Route handler for /im/cardTracking that reports a card tracking event chosen by the
 * tracking_type parameter.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.router;

import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.track.RouterTrackingHandler;

import java.util.Map;

/**
 * 卡片单独埋点
 */
@Route(path = "/im/cardTracking")
public class RouterImCardTrackAction extends OpenAPIService.GzApiService {

    @Override
    public void handleRoute(String linkUrl, String action, Map<String, String> map) {
        Log.e("onChannelCardClick", "RouterImCardTrackAction {linkUrl=" + linkUrl + ", action=" + action + ", map=" + map + "}");
        // map is read without a null check, so callers must pass a non-null map.
        String trackingType = map.get("tracking_type");
        RouterTrackingHandler.TrackingParamsModel model = RouterTrackingHandler.buildModelFromParams(map);
        // Matching is exact and case-sensitive. "click" sends an activation event and "beseen" a
        // click event, both with the same page info, mti and extra parameters. Any other value,
        // including null, sends nothing.
        if ("click".equals(trackingType)) {
            Common.getService(ITrackingService.class)
                    .trackActivate(
                            new ITrackingService.ParamsBuilder()
                                    .setPageInfo(model.pageType, model.pageKey, model.pageType)
                                    .setMti(model.mti)
                                    .putAll(model.extParams)
                                    .getParams());
        } else if ("beseen".equals(trackingType)) {
            Common.getService(ITrackingService.class)
                    .trackClick(
                            new ITrackingService.ParamsBuilder()
                                    .setPageInfo(model.pageType, model.pageKey, model.pageType)
                                    .setMti(model.mti)
                                    .putAll(model.extParams)
                                    .getParams());
        }
    }
}
