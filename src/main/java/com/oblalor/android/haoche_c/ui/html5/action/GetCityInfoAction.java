/*
 * Handles the page's "getCityInfo" request by returning the stored city fields as a JSON object.
 * The city is set through the constructor or setCityInfo, and any parameters are accepted.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class GetCityInfoAction extends BaseJsAction {
    private CityInfo cityInfo;

    public GetCityInfoAction() {
    }

    public GetCityInfoAction(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    @Override
    public String getActionName() {
        return "getCityInfo";
    }

    @Override
    public Object execute(Activity context) {
        // cityInfo must be set before execute. A null field leaves its key out, because org.json's
        // put with a null value removes the mapping.
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("city_id", cityInfo.cityId);
            userInfo.put("city_name", cityInfo.cityName);
            userInfo.put("domain", cityInfo.cityName);
            userInfo.put("city_domain", cityInfo.cityDomain);
        } catch (JSONException e) {
        }
        return userInfo;
    }

    @Override
    public boolean checkParams(Object data) {
        return true;
    }

    /**
     * Serializable value holder that JSActionHelper fills from the current city settings.
     */
    public static class CityInfo implements Serializable {
        public String cityId;
        public String cityName;
        public String cityDomain;
    }
}
