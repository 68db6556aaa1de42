/*
 * Route handler for /im/changeCar that turns the route's parameter map into an activation tracking
 * event.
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
 * 卡片车源跳转埋点
 */
@Route(path = "/im/changeCar")
public class RouterChangeCarAction extends OpenAPIService.GzApiService {

    @Override
    public void handleRoute(String linkUrl, String action, Map<String, String> map) {
        Log.e("onChannelCardClick","RouterChangeCarAction {linkUrl="+linkUrl+", action="+action+", map="+map+"}");
        // RouterTrackingHandler supplies the page type, page key, mti and extra parameters. The
        // page type fills both the first and the third page-info arguments.
        RouterTrackingHandler.TrackingParamsModel model = RouterTrackingHandler.buildModelFromParams(map);
        Common.getService(ITrackingService.class).trackActivate(
                new ITrackingService.ParamsBuilder()
                        .setPageInfo(model.pageType,model.pageKey,model.pageType)
                        .setMti(model.mti)
                        .putAll(model.extParams)
                        .getParams()
        );
    }
}
