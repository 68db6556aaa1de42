/*
 * Router API at /city/startLocation that asks the city service for a city result and replies with
 * the city values the service holds afterwards. The reply is sent from inside the listener on both
 * the success and the failure path. It therefore goes out only once the request calls back.
 */
package com.torsavex.cylavik.bl.customer.city.routerservice;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.CityService;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/city/startLocation")
public class RouterCityStartLocation extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String className, String methodName, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(className, methodName, params, result);
        Common.getService(CityService.class).requestCityResult(false, new CityService.CityResultListener() {
            @Override
            public void onSuccess(String cityGz, String cityPlate) {
                RouterCityStartLocation.replyLocation(RouterCityStartLocation.this, result);
            }

            @Override
            public void onFail(int type, String msg) {
                // Only failures of type 2 show their message as a hint; every failure still gets a
                // reply.
                if (type == 2) {
                    ToastUtil.showHint(msg);
                }
                RouterCityStartLocation.replyLocation(RouterCityStartLocation.this, result);
            }
        });
    }

    /**
     * Static bridge through which the anonymous listener calls the private sendLocationResult on
     * the given instance.
     */
    static void replyLocation(RouterCityStartLocation routerCityStartLocation, IRouterService.APIResult result) {
        routerCityStartLocation.sendLocationResult(result);
    }

    private void sendLocationResult(IRouterService.APIResult result) {
        String locationCityCode = Common.getService(CityService.class).getCityDomain();
        String locationCicyId = Common.getService(CityService.class).getPlateCityName();
        String locationCityName = Common.getService(CityService.class).getCityName();
        Map<String, String> hashMap = new HashMap<>();
        // Keys are filled from the getters as written: cityId from getCityName, domain from
        // getPlateCityName and cityName from getCityDomain.
        hashMap.put("cityId", locationCityName);
        hashMap.put("domain", locationCicyId);
        hashMap.put("cityName", locationCityCode);
        result.onComplete(JsonUtil.toJson(hashMap));
    }
}
