/*
 * Saves the city the page switched to. checkParams accepts the call only when id, domain and name
 * are all non-empty, and asyncExecute passes them to Html5Manager.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.oblalor.android.haoche_c.ui.html5.Html5Manager;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 *  切换城市
 */
public class WebCityChangedAction extends AsyncBaseJsAction {

    private String cityId;

    private String cityDomain;

    private String cityName;

    @Override
    public boolean checkParams(Object params) {
        // With null params the fields keep earlier values; these start as null, which fails the
        // check.
        if (params != null) {
            JSONObject param = (JSONObject) params;
            cityId = param.optString("cityId");
            cityDomain = param.optString("cityDomain");
            cityName = param.optString("cityName");

        }
        // optString gives "" for absent keys, so any one missing key rejects the call.
        return !(TextUtils.isEmpty(cityId) || TextUtils.isEmpty(cityDomain) || TextUtils.isEmpty(cityName));
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        // The city is saved only when the activity is a FragmentActivity, with true as the last
        // argument; the callback is never called.
        if (activity != null && activity instanceof FragmentActivity) {
            Html5Manager.getInstance().saveCityInfo(cityId, cityDomain, cityName,true);
        }
    }

    @Override
    public String getActionName() {
        return "webCityChange";
    }
}
