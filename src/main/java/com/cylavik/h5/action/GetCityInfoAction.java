/*
 * Implements the "getCityInfo" JS action. execute returns the city id, name and domain from the
 * CityInfo given by the constructor or setter as a JSON object.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class GetCityInfoAction extends BaseJsAction {

    @Override
    public String getActionName() {
        return "getCityInfo";
    }

    @Override
    public boolean checkParams(Object o) {
        return true;
    }

    public GetCityInfoAction(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public GetCityInfoAction() { }

    /**
     * Must be set before execute. A null cityInfo throws NullPointerException, which the
     * JSONException catch does not handle.
     */
    private CityInfo cityInfo;

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    @Override
    public Object execute(Activity activity) {
        JSONObject result = new JSONObject();

        try {
            // With org.json, putting a null value removes the key, so null CityInfo fields are
            // left out of the result.
            result.put("city_id", cityInfo.cityId);
            result.put("city_name", cityInfo.cityName);
            result.put("domain", cityInfo.cityName);
            result.put("city_domain", cityInfo.cityDomain);

        } catch (JSONException e) {
        }

        return result;
    }

    public static class CityInfo implements Serializable {
        public String cityId;
        public String cityName;
        public String cityDomain;
    }
}
