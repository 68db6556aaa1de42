/*
 * Answers a web page's request for the selected city. execute reads the current LbsInfo from the
 * injected provider, copies its city id, name and domain into a City model, and returns that model
 * as the response. No parameters are read, so parseParams accepts any input.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Native API "getSelectedCity": answers the city part of the location the page owner provides.
 */
@AutoRegister
@Target
public class ApiGetSelectedCity implements NativeApi {

    @Inject
    public Provider<LbsInfo> lbsInfoProvider;

    @Override
    public boolean parseParams(String json) {
        return true;
    }

    @Override
    public Response execute(Context context) {
        // A missing provider or a null value falls back to LbsInfo.EMPTY, so the response always
        // carries a City object and never an error.
        LbsInfo lbsInfo = lbsInfoProvider == null ? null : lbsInfoProvider.get();
        if (lbsInfo == null) {
            lbsInfo = LbsInfo.EMPTY;
        }
        City city = new City();
        city.cityId = lbsInfo.cityId;
        city.cityName = lbsInfo.cityName;
        city.domain = lbsInfo.domain;
        return Response.of(city);
    }

    @Override
    public String getName() {
        return NAME_GET_SELECTED_CITY;
    }

    public static class City extends Model {
        public String cityId;
        public String cityName;
        public String domain;
    }
}
