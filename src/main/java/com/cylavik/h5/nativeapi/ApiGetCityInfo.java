/*
 * Answers getCityInfo with a snapshot of city state read from CityService on every call: ten
 * values packed into a Result of eleven strings. The two boolean flags become "1" or "0". Each
 * Result field takes whatever getter the call site passes in that position, whatever the field is
 * named.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.bls.api.CityService;

import java.util.Map;

@AutoRegister
@Target
public class ApiGetCityInfo implements NativeApi {

    public ApiGetCityInfo() {
    }

    @Override
    public boolean checkParams(String params) {
        return true;
    }

    @Override
    public Response execute(
            Context context,
            @NonNull IWebProxy webProxy,
            String s,
            @Nullable String params,
            @Nullable String action,
            @Nullable Map<String, Object> map) {
        // Locals are passed on by position, so each output field holds the getter named here.
        // city_id gets getLocationCityName, city_name gets getCityFilterName, and both domain and
        // city_domain get getCityId.
        String cityId = Common.getService(CityService.class).getLocationCityName();
        String cityName = Common.getService(CityService.class).getCityFilterName();
        String domain = Common.getService(CityService.class).getCityId();
        String selectedCityId = Common.getService(CityService.class).getSelectedCityId();
        String selectedCityDomain = Common.getService(CityService.class).getCityShowType();
        // selectedCityName comes from getHotCityName and selectedCityDomain from getCityShowType.
        String selectedCityName = Common.getService(CityService.class).getHotCityName();
        // A true isCityChanged gives defaultSelectCity "1", and a true hasPendingPopCity gives
        // defaultPlateCity "1"; false gives "0" in both.
        String defaultSelectCity = Common.getService(CityService.class).isCityChanged() ? "1" : "0";
        String defaultPlateCity = Common.getService(CityService.class).hasPendingPopCity() ? "1" : "0";
        // locationCityDomain is read from getPlateCityName and locationCityId from getCityName.
        String locationCityDomain = Common.getService(CityService.class).getPlateCityName();
        String locationCityId = Common.getService(CityService.class).getCityName();
        // the domain is reported both as domain and as city_domain
        return Response.success(new Result(cityId, cityName, domain, domain, selectedCityId,
                selectedCityName, selectedCityDomain, locationCityId, locationCityDomain, defaultSelectCity, defaultPlateCity));
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        NativeApi.super.setCallback(responseCallback);
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public String getName() {
        return "getCityInfo";
    }

    /**
     * Public fields carry the reply, including the snake_case ones.
     */
    public static class Result extends Model {

        public String city_id;
        public String city_domain;
        public String city_name;
        public String domain;
        public String selectedCityId;
        public String selectedCityName;
        public String selectedCityDomain;
        public String locationCityId;
        public String locationCityDomain;
        public String defaultPlateCity;
        public String defaultSelectCity;

        /**
         * The parameter order differs from the field order. city_name is second, domain third and
         * city_domain fourth, and the last two are defaultSelectCity then defaultPlateCity, so
         * callers must keep this order.
         */
        public Result(String city_id, String city_name, String domain,
                      String city_domain, String selectedCityId,
                      String selectedCityName, String selectedCityDomain,
                      String locationCityId, String locationCityDomain,
                      String defaultSelectCity,
                      String defaultPlateCity) {
            this.city_id = city_id;
            this.city_domain = city_domain;
            this.city_name = city_name;
            this.domain = domain;

            this.selectedCityId = selectedCityId;

            this.selectedCityName = selectedCityName;
            this.selectedCityDomain = selectedCityDomain;

            this.locationCityId = locationCityId;
            this.locationCityDomain = locationCityDomain;

            this.defaultPlateCity = defaultPlateCity;
            this.defaultSelectCity = defaultSelectCity;
        }
    }
}
