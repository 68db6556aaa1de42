/*
 * Bridge handler for webCityChange, which lets the H5 page switch cities. checkParams copies a
 * plain city triple and a cylavik city triple into fields. execute records a switch for the plain
 * city, updates the stored info for the cylavik city, posts a CylavikFilterCityChangeEvent, and
 * then sends CityService's current city params through IRNService as setCityChange.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.CityService;

import java.util.Map;

import org.json.JSONObject;

/**
 * h5 主动切换城市
 *
 */
@AutoRegister
@Target
public class ApiWebCityChanged implements NativeApi {

    private String cityId;
    private String cityDomain;
    private String cityName;
    private String cylavikCityId;
    private String cylavikCityDomain;
    private String cylavikCityName;
    private int synChange;

    @Override
    public boolean checkParams(String paramsJson) {
        try {
            if (!TextUtils.isEmpty(paramsJson)) {
                JSONObject data = new JSONObject(paramsJson);
                cityId = data.optString("cityId");
                cityDomain = data.optString("cityDomain");
                cityName = data.optString("cityName");
                cylavikCityId = data.optString("cylavikCityId");
                cylavikCityDomain = data.optString("cylavikCityDomain");
                cylavikCityName = data.optString("cylavikCityName");
                synChange = data.optInt("synChange");
            }
        } catch (Exception ignore) {
        }
        // Valid when either the plain city triple or the cylavik city triple is complete; all three
        // fields of one triple must be non-empty.
        return (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityDomain)
                && !TextUtils.isEmpty(cityName))
                || (!TextUtils.isEmpty(cylavikCityId) && !TextUtils.isEmpty(cylavikCityDomain)
                && !TextUtils.isEmpty(cylavikCityName));
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String nativeApi, @Nullable String hash, @Nullable String piwik, @Nullable Map<String, Object> params) {
        CityService.CylavikFilterCityChangeEvent event = new CityService.CylavikFilterCityChangeEvent();
        // This branch needs only id and name, so the domain may be empty, unlike checkParams,
        // which requires all three fields of a triple. For example, a payload with only cityId and
        // cityName runs here but would fail checkParams.
        if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)) {
            Common.getService(CityService.class).recordCitySwitch(cityId, cityName, cityDomain);
            Common.getService(CityService.class).clearPopCityStatus();
        }
        // Sets updatePlateCity so subscribers can tell that the cylavik city changed. When both
        // triples are present, both branches run in order.
        if (!TextUtils.isEmpty(cylavikCityId) && !TextUtils.isEmpty(cylavikCityName)) {
            Common.getService(CityService.class).updateCityInfo(cylavikCityId, cylavikCityName, cylavikCityDomain);
            event.updatePlateCity = true;
        }
        // The event is posted even when neither branch ran, and the city params sent through
        // IRNService are read only after the updates above.
        EventBusService.getInstance().post(event);

        //将城市参数同步给RN
        Common.getService(IRNService.class).sendRnEventData("setCityChange", Common.getService(CityService.class).getCityParams());

        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "webCityChange";
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }
}
