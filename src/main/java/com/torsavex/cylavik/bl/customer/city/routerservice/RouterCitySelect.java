/*
 * Router API at /city/select. It records a city switch from the cityId, cityName and cityDomain
 * params and clears the pending pop-up city status. After 400 ms on the UI thread it hands a
 * select_city change event tagged with sourceFrom to the event bus. The reply, an empty JSON
 * object, is sent right away, before that event.
 */
package com.torsavex.cylavik.bl.customer.city.routerservice;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bls.api.CityService;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/city/select")
public class RouterCitySelect extends IRouterService.APIServiceImpl {

    /**
     * Builds the change event with type select_city and the caller's source, then passes it to
     * EventBusService.register.
     */
    private static void postSelectCityEvent(String sourceFrom) {
        CityService.CylavikFilterCityChangeEvent event =
                new CityService.CylavikFilterCityChangeEvent("select_city",sourceFrom);
        EventBusService eventBusService = EventBusService.getInstance();
        eventBusService.register(event);
    }

    @Override
    public void invokeApi(String className, String methodName, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(className, methodName, params, result);

        String cityId = params.get("cityId");
        String cityName = params.get("cityName");
        String cityDomain = params.get("cityDomain");
        String sourceFrom = params.get("sourceFrom");

        Common.getService(CityService.class).recordCitySwitch(cityId, cityName, cityDomain);

        Common.getService(CityService.class).clearPopCityStatus();

        ThreadManager.postOnUiDelayed(() -> {
            postSelectCityEvent(sourceFrom);
        }, 400);

        result.onComplete(JsonUtil.toJson(new HashMap<String,Object>()));
    }
}
