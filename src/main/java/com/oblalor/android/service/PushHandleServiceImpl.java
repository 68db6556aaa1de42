/*
 * Keeps the data carried by a push Intent in one shared instance. parseIntent reads the city id
 * and a JSON string of parameters; callers later read them through getParams and getCityId. The
 * parameter map is only added to, so entries from earlier intents stay until their key is
 * overwritten. The city id is replaced on each parse and reset by clearCityId.
 */
package com.oblalor.android.service;

import android.content.Intent;
import android.content.res.Configuration;

import com.oblalor.android.network.model.options.NValue;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHandleServiceImpl implements PushHandleService {

    private LinkedHashMap<String, NValue> params;
    private String cityId;

    public PushHandleServiceImpl() {
        params = new LinkedHashMap<>();
        cityId = "";
    }

    /**
     * Holder idiom: the JVM builds INSTANCE on the first getInstance or getSingleton call, and
     * class initialisation makes that creation thread-safe.
     */
    private static class PushHandleServiceImplSingletonHolder {
        private static final PushHandleServiceImpl INSTANCE = new PushHandleServiceImpl();
    }

    public static PushHandleServiceImpl getInstance() {
        return PushHandleServiceImplSingletonHolder.INSTANCE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public LinkedHashMap<String, NValue> getParams() {
        // Returns the live field, so a caller that changes this map changes the stored parameters.
        return params;
    }

    @Override
    public String getCityId() {
        return cityId;
    }

    @Override
    public void clearCityId() {
        this.cityId = "";
    }

    @Override
    public void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The city id is set before the url_params check, so an intent without parameters still
        // replaces it, possibly with null.
        cityId = intent.getStringExtra("city_id");
        String params = intent.getStringExtra("url_params");
        if (params == null) {
            return;
        }
        try {
            // Each key must map to an object holding name and value. For example,
            // {"district_id":{"name":"A","value":"3"}} stores district_id with an NValue of name A
            // and value 3.
            JSONObject jsonObject = new JSONObject(params);
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                NValue nValue = new NValue();
                String key = (String) iterator.next();
                // optString gives "" for a missing name or value field. A value that is not an
                // object is skipped.
                JSONObject value = jsonObject.optJSONObject(key);
                if (value == null) {
                    continue;
                }
                nValue.name = value.optString("name");
                nValue.value = value.optString("value");
                if (key.equals("district_id")) {
                    this.params.put("district_id", nValue);
                } else {
                    this.params.put(key, nValue);
                }
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor throws here, so a malformed string leaves the
            // existing params unchanged.
            e.printStackTrace();
        }
    }

    public PushHandleServiceImpl getSingleton() {
        return PushHandleServiceImplSingletonHolder.INSTANCE;
    }
}
