/*
 * Resolves a city domain from a value that may already be a domain, or may be a city id or name.
 * Empty input gives "www", and an all-letter value is returned as-is. Any other value is searched
 * for in the grouped cities from CityService. The first match by id or name that has a non-empty
 * domain is passed to setLastCityName and returned. Unmatched input, or a null map, also gives
 * "www".
 */
package com.torsavex.cylavik.bls.city.utils;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.CityService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class CityUtil {

    public static String getCityDomain(String cityNameOrId) {
        if (TextUtils.isEmpty(cityNameOrId)) {
            return CityInfoHelper.DEFAULT_CITY_DOMAIN;
        }
        if (isAlphabetic(cityNameOrId)) {
            return cityNameOrId;
        }
        Map<String, List<CityService.CylavikCityData>> cityMap = Common.getService(CityService.class).getGroupedCities();
        if (cityMap == null) {
            return CityInfoHelper.DEFAULT_CITY_DOMAIN;
        }
        Set<Map.Entry<String, List<CityService.CylavikCityData>>> entries = cityMap.entrySet();
        Iterator<Map.Entry<String, List<CityService.CylavikCityData>>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<CityService.CylavikCityData>> entry = iterator.next();
            // The cast requires each group to be an ArrayList; any other List type throws
            // ClassCastException.
            ArrayList<CityService.CylavikCityData> cities = (ArrayList<CityService.CylavikCityData>) entry.getValue();
            for (CityService.CylavikCityData city : cities) {
                if (cityNameOrId.equals(city.mCityId) || cityNameOrId.equals(city.mCityName)) {
                    // A match with an empty domain is skipped and the search continues.
                    if (!TextUtils.isEmpty(city.mCityDomain)) {
                        Common.getService(CityService.class).setLastCityName(city.mCityDomain);
                        return city.mCityDomain;
                    }
                }
            }
        }
        return CityInfoHelper.DEFAULT_CITY_DOMAIN;
    }

    /**
     * Only ASCII letters count: "bj" is true, while "bj1", "北京", null and "" are false.
     */
    public static boolean isAlphabetic(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return Pattern.compile("^[A-Za-z]+$").matcher(s).matches();
    }
}
