/*
 * Builds the city picker data from a JSON response that has letter groups of cities and a list of
 * hot cities. manually parses the JSON by hand and copies each city's mId into mCityId. On success
 * it calls preHandleData, which sorts the groups by key and copies them, with upper-cased keys,
 * into mAllCities. getAllCities and hasOtherCities read only mAllCities, so they see nothing until
 * preHandleData has run. A parse failure returns false and skips that step.
 */
package com.oblalor.android.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.utils.JsonUtil;
import com.cylavik.android.network.Manually;
import com.cylavik.framework.core.service.LocationBasedService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * description: 定位城市列表
 */

public class VideoCityListModel implements Manually {

    public static final String KEY_DISTRICT_ID = "district_id";

    public static final String KEY_CITY_FILTER_NAME = "city_filter";

    // 按字母分组的城市
    @JSONField(name = "list")
    Map<String, List<LocationBasedService.CylavikCityData>> mCommonCities = new LinkedHashMap<>();

    @JSONField(name = "hot")
    List<LocationBasedService.CylavikCityData> mHotCities = new ArrayList<>();

    /**
     * Sorted, upper-cased copy of the groups that the getters expose; it is never cleared.
     */
    LinkedHashMap<String, List<LocationBasedService.CylavikCityData>> mAllCities = new LinkedHashMap<>();

    /**
     * Returns the live map, not a copy, so changes by callers show up here.
     */
    public Map<String, List<LocationBasedService.CylavikCityData>> getAllCities() {
        return mAllCities;
    }

    public List<LocationBasedService.CylavikCityData> getHotCities() {
        return mHotCities;
    }

    /**
     * The initial empty list keeps this from failing when no hot list has been parsed.
     */
    public boolean hasHotCities() {
        return !mHotCities.isEmpty();
    }

    public boolean hasOtherCities() {
        return !mAllCities.isEmpty();
    }

    @Override
    public boolean manually(String json) {
        // Null or empty input returns false at once and leaves every field unchanged.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString returns an empty string when the key is missing, so a missing group object
            // is skipped, not treated as an error.
            String listGroup = jsonObject.optString("list");
            if (!TextUtils.isEmpty(listGroup)) {
                JSONObject object = new JSONObject(listGroup);
                Iterator iterator = object.keys();
                String name = null;
                while (iterator.hasNext()) {
                    name = (String) iterator.next();
                    List<LocationBasedService.CylavikCityData> temp = JsonUtil.b(object.getString(name), LocationBasedService.CylavikCityData.class);
                    for (LocationBasedService.CylavikCityData code : temp) {
                        // Copies each city's mId into mCityId so code reading mCityId sees the
                        // same value.
                        code.mCityId = code.mId;
                    }
                    // A key seen again replaces the earlier list under that key.
                    mCommonCities.put(name, temp);
                }
            }
            String hot = jsonObject.optString("hot");
            if (!TextUtils.isEmpty(hot)) {
                // Replaces the initial empty list only when a hot list is present.
                mHotCities = JsonUtil.b(hot, LocationBasedService.CylavikCityData.class);
                for (LocationBasedService.CylavikCityData code : mHotCities) {
                    code.mCityId = code.mId;
                }
            }
        } catch (Exception e) {
            // Any failure while parsing or iterating ends here. Groups already put stay in
            // mCommonCities, but preHandleData is skipped, so mAllCities does not change.
            return false;
        }
        preHandleData();
        return true;
    }

    /**
     * The sort uses String.compareTo, which puts upper case before lower case. For keys "a" and
     * "B" the order is "B" then "a", and the map gets "B" then "A". Keys that match after
     * upper-casing, such as "b" and "B", end up as one entry. That entry keeps the first one's
     * position and holds the later list. Running this again puts the same keys with the same
     * lists, so the result does not change.
     */
    public void preHandleData() {
        List<Map.Entry<String, List<LocationBasedService.CylavikCityData>>> list = new ArrayList<>(mCommonCities.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, List<LocationBasedService.CylavikCityData>>>() {
            @Override
            public int compare(Map.Entry<String, List<LocationBasedService.CylavikCityData>> o1, Map.Entry<String, List<LocationBasedService.CylavikCityData>> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        for (Map.Entry<String, List<LocationBasedService.CylavikCityData>> entry : list) {
            mAllCities.put(entry.getKey().toUpperCase(), entry.getValue());
        }

    }

}
