/*
 * Router API at /city/getSelectedCity that gathers the current city state from the city service
 * into a flat string map and replies with it as JSON. The two flags become "1" or "0":
 * defaultSelectCity from isCityChanged and defaultPlateCity from hasPendingPopCity.
 */
package com.torsavex.cylavik.bl.customer.city.routerservice;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bls.api.CityService;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/city/getSelectedCity")
public class RouterGetSelectedCity extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String className, String methodName, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(className, methodName, params, result);
        String locationCityName = Common.getService(CityService.class).getLocationCityName();
        String locationCityId = Common.getService(CityService.class).getCityFilterName();
        String locationCityDomain = Common.getService(CityService.class).getCityId();
        String selectedCityId = Common.getService(CityService.class).getSelectedCityId();
        String selectedCityDomain = Common.getService(CityService.class).getCityShowType();
        String selectedCityName = Common.getService(CityService.class).getHotCityName();
        String defaultSelectCity = Common.getService(CityService.class).isCityChanged() ? "1" : "0";
        String defaultPlateCity = Common.getService(CityService.class).hasPendingPopCity() ? "1" : "0";
        String locationCicyId = Common.getService(CityService.class).getPlateCityName();
        String locationCityCode = Common.getService(CityService.class).getCityName();
        Map<String, String> hashMap = new HashMap<>();
        // Keys pair with getters as written: city_id from getLocationCityName and city_name from
        // getCityFilterName. Both city_domain and domain come from getCityId, selectedCityName
        // from getHotCityName and selectedCityDomain from getCityShowType. locationCityId comes
        // from getCityName and locationCityDomain from getPlateCityName.
        hashMap.put("city_id", locationCityName);
        hashMap.put("city_domain", locationCityDomain);
        hashMap.put("city_name", locationCityId);
        hashMap.put("domain", locationCityDomain);
        hashMap.put("selectedCityId", selectedCityId);
        hashMap.put("selectedCityName", selectedCityName);
        hashMap.put("selectedCityDomain", selectedCityDomain);
        hashMap.put("locationCityId", locationCityCode);
        hashMap.put("locationCityDomain", locationCicyId);
        hashMap.put("defaultPlateCity", defaultPlateCity);
        hashMap.put("defaultSelectCity", defaultSelectCity);
        result.onComplete(JsonUtil.toJson(hashMap));
    }
}
