/*
 * Holds a city list read from JSON: letter-style groups of common cities, a list of hot cities,
 * and mAllCities, which is built from the groups. manually parses the raw text with org.json and
 * turns each array into city objects through fromJsonArray. On success it calls preHandleData,
 * which copies the groups into mAllCities in sorted key order with upper-cased keys.
 * hasOtherCities and getAllCities read only mAllCities, so they see the groups only after
 * preHandleData has run.
 */
package com.torsavex.cylavik.bls.city.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.network.ext.Manually;
import com.torsavex.cylavik.bls.api.CityService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CityListModel implements Serializable, Manually {
    /**
     * Groups as parsed, keyed as in the JSON; manually adds to this map without clearing it, so a
     * second parse keeps keys from the first.
     */
    @JSONField(name = "common")
    Map<String, List<CityService.CylavikCityData>> mCommonCities = new LinkedHashMap<>();

    /**
     * 热门城市列表
     */
    @JSONField(name = "hot")
    public List<CityService.CylavikCityData> mHotCities = new ArrayList<>();

    /**
     * Derived from mCommonCities by preHandleData; a LinkedHashMap so iteration follows the sorted
     * key order.
     */
    public LinkedHashMap<String, List<CityService.CylavikCityData>> mAllCities = new LinkedHashMap<String, List<CityService.CylavikCityData>>();

    /**
     * Any parse exception yields a new empty list instead of propagating, so one malformed group
     * cannot fail the whole response.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        List<T> resultList = null;
        try {
            resultList = JSON.parseArray(json, clazz);
        } catch (Exception e) {
            try {
                resultList = new ArrayList<T>();
            } catch (Exception e1) {
            }
        }
        return resultList;
    }

    /**
     * 获取所有城市列表
     *
     * @return 城市列表
     */
    public Map<String, List<CityService.CylavikCityData>> getAllCities() {
        return mAllCities;
    }

    public List<CityService.CylavikCityData> getHotCities() {
        return mHotCities;
    }

    public boolean hasHotCities() {
        return !mHotCities.isEmpty();
    }

    public boolean hasOtherCities() {
        return !mAllCities.isEmpty();
    }

    @Override
    public boolean manually(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return false;
        }
        // Any JSON error returns false and skips preHandleData, but groups put before the failure
        // stay in mCommonCities.
        try {
            JSONObject json = new JSONObject(dataStr);
            // optString gives "" for a missing key, so a response without "common" skips the group
            // loop.
            String common = json.optString("common");
            if (!TextUtils.isEmpty(common)) {
                JSONObject jsonObject = new JSONObject(common);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // getString returns the group's array as JSON text, which fastjson then parses
                    // into city objects.
                    List<CityService.CylavikCityData> cities = fromJsonArray(jsonObject.getString(key), CityService.CylavikCityData.class);
                    mCommonCities.put(key, cities);
                }
            }

            String hotCities = json.optString("hot");
            // For an explicit JSON null, optString returns the text "null" rather than an empty
            // string, so the isNull check keeps that value from replacing the list.
            if (!TextUtils.isEmpty(hotCities) && !json.isNull("hot")) {
                mHotCities = fromJsonArray(hotCities, CityService.CylavikCityData.class);
            }
        } catch (Exception ex) {
            return false;
        }
        preHandleData();
        return true;
    }

    /**
     * 按key排序常用城市，并以大写key存入全部城市列表
     */
    public void preHandleData() {
        // Entries are copied into a list because the LinkedHashMap cannot be sorted in place.
        List<Map.Entry<String, List<CityService.CylavikCityData>>> mapList = new ArrayList<>(mCommonCities.entrySet());

        Collections.sort(mapList, new Comparator<Map.Entry<String, List<CityService.CylavikCityData>>>() {
            @Override
            public int compare(Map.Entry<String, List<CityService.CylavikCityData>> o1, Map.Entry<String, List<CityService.CylavikCityData>> o2) {
                // String.compareTo is case-sensitive and puts upper case first: keys "b", "a", "A"
                // sort to "A", "a", "b".
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        for (Map.Entry<String, List<CityService.CylavikCityData>> entry : mapList) {
            // Keys that differ only in case collapse: in the example above "a" becomes "A" and its
            // list overwrites the earlier "A" list, which keeps its first position.
            mAllCities.put(entry.getKey().toUpperCase(), entry.getValue());
        }
    }
}
