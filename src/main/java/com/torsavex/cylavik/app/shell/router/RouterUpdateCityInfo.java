/*
 * Handles the city-switch route. It reads the selected-city and plate-city fields from the route
 * parameters and applies them to CityService straight away. After a 300 ms delay on the UI thread
 * it sends the current city parameters to the RN side as "setCityChange" and reports the tracking
 * value. It can also save the city choice. Each value is read as a string, and an absent key gives
 * null, which TextUtils.isEmpty treats as empty.
 */
package com.torsavex.cylavik.app.shell.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GlobalCache;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;

import java.util.Map;

/**
 * 切换城市路由
 */
@Route(path = "/app/updateCityInfo")
public class RouterUpdateCityInfo extends OpenAPIService.GzApiService {
    @Override
    public void handleRoute(String serviceName, String route, Map<String, String> param) {
        // When EmptyUtil reports the map as empty, the route returns before any city change and
        // before the delayed task is posted.
        if (EmptyUtil.isEmpty(param)) {
            return;
        }
        final String popId = param.get("popId");
        final String selectCityId = param.get("selectCityId");
        final String selectCityName = param.get("selectCityName");
        final String selectCityDomain = param.get("selectCityDomain");
        final String plateCityId = param.get("plateCityId");
        final String plateCityName = param.get("plateCityName");
        final String plateCityDomain = param.get("plateCityDomain");
        final String tracking = param.get("tracking");
        final String needReqCityPop = param.get("needReqCityPop");
        final String page = param.get("page");
        final String popScene = param.get("popScene");
        // The switch is recorded only when all three selected-city fields are non-empty; if any
        // one is missing, both recordCitySwitch and this first clearPopCityStatus are skipped.
        if (!TextUtils.isEmpty(selectCityDomain) && !TextUtils.isEmpty(selectCityName) &&
                !TextUtils.isEmpty(selectCityId)) {
            Common.getService(CityService.class).recordCitySwitch(selectCityId, selectCityName,
                    selectCityDomain);
            Common.getService(CityService.class).clearPopCityStatus();
        }
        // Plate-city info is applied independently of the selected city, so both blocks can run in
        // one call, with the selected city recorded first.
        if (!TextUtils.isEmpty(plateCityDomain) && !TextUtils.isEmpty(plateCityName) && !TextUtils.isEmpty(plateCityId)) {
            Common.getService(CityService.class).updateCityInfo(plateCityId, plateCityName,
                    plateCityDomain);
        }
        // The delayed task is posted whether or not either block ran, so the event, the RN
        // notification and tracking still fire when no city fields were given.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusService.getInstance().register(new CityService.CylavikFilterCityChangeEvent());
                Common.getService(IRNService.class).sendRnEventData("setCityChange",
                        Common.getService(CityService.class).getCityParams());
                // Pop-city status is cleared again after the delay, even when the selected-city
                // block already cleared it.
                Common.getService(CityService.class).clearPopCityStatus();
                // 切换城市成功后对tracking进行上报
                TrackUtil.trackFlowVideoClick(tracking);

                // Only the exact string "1" requests saving. The scene falls back to "switchCity"
                // when popScene is null or empty, and the last argument is true only when
                // GlobalCache's version status equals "1".
                if ("1".equals(needReqCityPop)) {
                    String scene = !TextUtils.isEmpty(popScene) ? popScene : "switchCity";
                    Common.getService(CityService.class).saveCityChoice(scene,
                            page, "1".equals(GlobalCache.getVersionStatus()));
                }
            }
        }, 300);
    }
}
