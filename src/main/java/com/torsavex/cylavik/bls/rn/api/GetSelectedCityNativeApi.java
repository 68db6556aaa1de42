/*
 * Answers the "getSelectedCity" request with one flat map of strings read from CityService and
 * ILBSService, and returns it through GrnApiResponse in the same call. The request parameters are
 * never read, and every field is fetched fresh from the services on each call, so the instance
 * keeps no state.
 */
package com.torsavex.cylavik.bls.rn.api;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.cylavik.bls.api.CityService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService
public class GetSelectedCityNativeApi implements ICHDNativeApiInfo {

    @Override
    public String getName() {
        return "getSelectedCity";
    }

    @Override
    public boolean checkParams(ReadableMap requestParams) {
        return LogUtil2.checkParams(this, requestParams);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        // The React context is not kept; a new instance is enough because execute holds nothing
        // between calls.
        return new GetSelectedCityNativeApi();
    }

    @Override
    public void injectApis(HashMap s) {
        LogUtil2.injectApis(this, s);
    }

    @Override
    public void execute(ReadableMap requestParams, Callback callback) {
        // Each key is filled by its own getService lookup; the cityId, cityName and domain keys
        // below repeat the getters behind city_id, city_name and city_domain, so both key sets
        // always carry equal values.
        WritableMap finalMap = Arguments.createMap();
        finalMap.putString("city_id", Common.getService(CityService.class).getLocationCityName());
        finalMap.putString("city_name", Common.getService(CityService.class).getCityFilterName());
        finalMap.putString("city_domain", Common.getService(CityService.class).getCityId());

        //当前选中的城市
        finalMap.putString("selectedCityId", Common.getService(CityService.class).getSelectedCityId());
        finalMap.putString("selectedCityName", Common.getService(CityService.class).getHotCityName());
        finalMap.putString("selectedCityDomain", Common.getService(CityService.class).getCityShowType());

        //定位城市是否已经弹框选择
        finalMap.putString("defaultSelectCity", Common.getService(CityService.class).isCityChanged() ? "1" : "0");
        // Both flags go out as the strings "1" or "0" rather than booleans; for example,
        // isCityChanged() true gives defaultSelectCity "1".
        finalMap.putString("defaultPlateCity", Common.getService(CityService.class).hasPendingPopCity() ? "1" : "0");

        //板报城市（定位城市）
        finalMap.putString("locationCityDomain", Common.getService(CityService.class).getPlateCityName());
        finalMap.putString("locationCityId", Common.getService(CityService.class).getCityName());

        finalMap.putString("cityId", Common.getService(CityService.class).getLocationCityName());
        finalMap.putString("cityName", Common.getService(CityService.class).getCityFilterName());
        finalMap.putString("domain", Common.getService(CityService.class).getCityId());
        // Coordinates are passed through as the strings ILBSService returns, without parsing.
        finalMap.putString("latitude", Common.getService(ILBSService.class).getLatitude());
        finalMap.putString("longitude", Common.getService(ILBSService.class).getLongitude());

        // The callback always gets a success, since no branch here reports an error.
        GrnApiResponse.invokeSuccessWithData(callback, finalMap);
    }
}
