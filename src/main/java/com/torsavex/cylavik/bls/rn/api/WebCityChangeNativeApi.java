/*
 * Handles the "webCityChange" request by answering at once with an empty success and then applying
 * up to two city choices: the first id/name/domain triple goes to recordCitySwitch and
 * clearPopCityStatus, the cylavik-prefixed triple to updateCityInfo. A
 * CylavikFilterCityChangeEvent is then posted on the EventBus and "setCityChange" is sent to React
 * Native with CityService's city parameters.
 */
package com.torsavex.cylavik.bls.rn.api;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.CityService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService
public class WebCityChangeNativeApi implements ICHDNativeApiInfo {

    @Override
    public boolean checkParams(ReadableMap requestParams) {
        return LogUtil2.checkParams(this, requestParams);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        return new WebCityChangeNativeApi();
    }

    @Override
    public void injectApis(HashMap s) {
        LogUtil2.injectApis(this, s);
    }

    @Override
    public void execute(ReadableMap requestParams, Callback callback) {
        // A null request leaves all six values empty, so neither update runs, but the event and
        // the RN message are still sent.
        String cityId = requestParams != null ? requestParams.getString("cityId") : "";//Uni请求 里面的城市
        String cityDomain = requestParams != null ? requestParams.getString("cityDomain") : "";
        String cityName = requestParams != null ? requestParams.getString("cityName") : "";

        String cylavikCityId = requestParams != null ? requestParams.getString("cylavikCityId") : "";//板报请求 里面的城市
        String cylavikCityDomain = requestParams != null ? requestParams.getString("cylavikCityDomain") : "";
        String cylavikCityName = requestParams != null ? requestParams.getString("cylavikCityName") : "";
        // The reply goes out before any city is stored, so the caller sees success even if the
        // updates below throw.
        GrnApiResponse.invokeSuccessWithData(callback, Arguments.createMap());

        CityService.CylavikFilterCityChangeEvent event = new CityService.CylavikFilterCityChangeEvent();
        // A triple is applied only when both id and name are non-empty; an empty domain is still
        // passed through.
        if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)) {
            Common.getService(CityService.class).recordCitySwitch(cityId, cityName, cityDomain);
            Common.getService(CityService.class).clearPopCityStatus();
        }

        if (!TextUtils.isEmpty(cylavikCityId) && !TextUtils.isEmpty(cylavikCityName)) {
            Common.getService(CityService.class).updateCityInfo(cylavikCityId, cylavikCityName, cylavikCityDomain);
            // This flag tells CylavikFilterCityChangeEvent subscribers that the plate city changed
            // as well as the filter city.
            event.updatePlateCity = true;
        }
        // Posted on every call, with updatePlateCity left false unless the second triple was
        // applied.
        EventBusService.getInstance().post(event);
        // getCityParams is read after both updates, so RN receives the values just stored.
        Common.getService(IRNService.class).sendRnEventData("setCityChange", Common.getService(CityService.class).getCityParams());
    }

    @Override
    public String getName() {
        return "webCityChange";
    }
}
