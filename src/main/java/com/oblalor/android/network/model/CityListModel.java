package com.oblalor.android.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.network.Manually;
import com.oblalor.android.utils.JsonUtil;
import com.cylavik.framework.core.service.LocationBasedService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选择城市
 */
public class CityListModel implements Manually, Serializable {
    public static final String KEY_CITY_ID = "city_id";
    public static final String KEY_CITY_NAME = "name";
    public static final String KEY_DISTRICT_ID = "district_id";
    public static final String DISTRICT_ID_ANY = "-1";

    public static final String KEY_CITY_FILTER_NAME = "city_filter";
    @JSONField(name = "hot")
    public int orderType;
    @JSONField(name = "common")
    Map<String, List<LocationBasedService.CylavikCityData>> mCommonCities = new LinkedHashMap<>();
    @JSONField(name = "near")
    public List<LocationBasedService.CylavikCityData> mNearCities = new ArrayList<>();
    @JSONField(name = "hot")
    public List<LocationBasedService.CylavikCityData> mHotCities = new ArrayList<>();
    public LinkedHashMap<String, List<LocationBasedService.CylavikCityData>>
            mAllCities = new LinkedHashMap<>();

    /**
     * Sorts the group entries by key with String.compareTo, which is case-sensitive code-unit
     * order, then puts them into the LinkedHashMap so iteration keeps that order. mAllCities is
     * never cleared, so a second call re-puts the same keys: their values are replaced but their
     * positions stay.
     */
    public void preHandleData() {
        // 处理拼音顺序
        List<Map.Entry<String, List<LocationBasedService.CylavikCityData>>> list =
                new ArrayList<>(mCommonCities.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, List<LocationBasedService.CylavikCityData>>>() {
            @Override
            public int compare(Map.Entry<String, List<LocationBasedService.CylavikCityData>> o1,
                               Map.Entry<String, List<LocationBasedService.CylavikCityData>> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        for (Map.Entry<String, List<LocationBasedService.CylavikCityData>> entry : list) {
            // Upper-casing happens after the sort, so lower-case keys still come after all
            // upper-case ones. For example, keys "a" and "B" sort as "B" then "a" ('a' is 97 and
            // 'B' is 66), and mAllCities becomes "B", "A". Two keys that differ only in case
            // collapse into one entry: the later value wins and the first position is kept.
            mAllCities.put(entry.getKey().toUpperCase(), entry.getValue());
        }
    }

    public boolean hasHotCities() {
        return !mHotCities.isEmpty();
    }

    public boolean hasNearCities() {
        return !mNearCities.isEmpty();
    }

    public boolean hasOtherCities() {
        return !mAllCities.isEmpty();
    }

    public Map<String, List<LocationBasedService.CylavikCityData>> getAllCities() {
        return mAllCities;
    }

    public List<LocationBasedService.CylavikCityData> getNearCities() {
        return mNearCities;
    }

    public List<LocationBasedService.CylavikCityData> getHotCities() {
        return mHotCities;
    }

    @Override
    public boolean manually(String response) {
        // A null or empty response is rejected before any field is touched.
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        try {
            JSONObject data = new JSONObject(response);

            // optString returns "" for a missing key, so that section is skipped and keeps its
            // previous list. For an array it returns the array's JSON text, which
            // JsonUtil.parseList turns into city objects.
            String near = data.optString("near");
            if (!TextUtils.isEmpty(near)) {
                mNearCities = JsonUtil.parseList(near, LocationBasedService.CylavikCityData.class);
            }

            String common = data.optString("common");
            if (!TextUtils.isEmpty(common)) {
                // "common" must be a JSON object whose values are arrays of cities. Any other
                // shape throws JSONException, which is caught below and turns into a false result.
                JSONObject commonObject = new JSONObject(common);
                Iterator<String> keys = commonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    List<LocationBasedService.CylavikCityData> cities = JsonUtil.parseList(commonObject.getString(key), LocationBasedService.CylavikCityData.class);
                    // Entries are added to the existing map, so repeated calls merge groups, and
                    // the same key overwrites the earlier list.
                    mCommonCities.put(key, cities);
                }
            }

            String hot = data.optString("hot");
            if (!TextUtils.isEmpty(hot)) {
                mHotCities = JsonUtil.parseList(hot, LocationBasedService.CylavikCityData.class);
            }

            // optInt yields 0 when "orderType" is missing or not numeric.
            orderType = data.optInt("orderType");
        } catch (Exception e) {
            return false;
        }
        // Only reached after the whole response parsed without an exception.
        preHandleData();
        return true;
    }

}
