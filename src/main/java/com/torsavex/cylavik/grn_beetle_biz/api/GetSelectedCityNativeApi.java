/*
 * For "getSelectedCity", collects city and location values from LbsService into one flat map of
 * strings. Three groups are sent: the city, the selected city and the location city, plus the two
 * default flags and the coordinates. The request map is not read.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.util.Log;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.mp.api.LbsService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

public class GetSelectedCityNativeApi implements ICHDNativeApiInfo {

    public GetSelectedCityNativeApi() {
        Log.e("dev", "--GetUserInfoNativeApi-");
    }

    @Override
    public void execute(ReadableMap map, Callback callback) {
        // Every value is a String: booleans become "1" or "0", and latitude and longitude are
        // passed on as the strings LbsService returns.
        WritableMap data = Arguments.createMap();
        // The service is looked up again for each field, so the values come from separate calls
        // rather than one snapshot.
        data.putString("city_id", Common.getService(LbsService.class).getCityId());
        data.putString("city_name", Common.getService(LbsService.class).getCityName());
        data.putString("city_domain", Common.getService(LbsService.class).getCityDomain());
        data.putString("selectedCityId", Common.getService(LbsService.class).getSelectedCityId());
        data.putString("selectedCityName", Common.getService(LbsService.class).getSelectedCityName());
        data.putString("selectedCityDomain", Common.getService(LbsService.class).getSelectedCityDomain());
        // If isDefaultSelectCity is true the value is "1", otherwise "0"; defaultPlateCity follows
        // the same rule.
        data.putString("defaultSelectCity", Common.getService(LbsService.class).isDefaultSelectCity() ? "1" : "0");
        data.putString("defaultPlateCity", Common.getService(LbsService.class).isDefaultPlateCity() ? "1" : "0");
        data.putString("locationCityDomain", Common.getService(LbsService.class).getLocationCityDomain());
        data.putString("locationCityId", Common.getService(LbsService.class).getLocationCityId());
        // cityId, cityName and domain repeat city_id, city_name and city_domain under a second set
        // of keys, read from the same getters.
        data.putString("cityId", Common.getService(LbsService.class).getCityId());
        data.putString("cityName", Common.getService(LbsService.class).getCityName());
        data.putString("domain", Common.getService(LbsService.class).getCityDomain());
        data.putString("latitude", Common.getService(LbsService.class).getLatitude());
        data.putString("longitude", Common.getService(LbsService.class).getLongitude());
        Companion.callbackSuccess(callback, 0, "", data);
    }

    @Override
    public String getName() {
        return "getSelectedCity";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new GetSelectedCityNativeApi();
    }
}
