/*
 * Holds a city list parsed from a server JSON response: nearby cities, hot cities, and common
 * cities grouped under string keys. The network layer calls manually with the raw response text,
 * which fills the near, common and hot lists and the order value. On success it then runs
 * preHandleData, which copies the common groups into mAllCities sorted by key with the keys
 * upper-cased. The has and get accessors read those collections afterwards, so mAllCities stays
 * empty until a parse succeeds.
 */
package com.torsavex.cylavik.mp.lbs.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.network.Manually;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.lbs.utils.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CityListModel implements Manually, Serializable {
    /**
     * 所有城市的id的key
     */
    public static final String KEY_CITY_ID = "city_id";
    public static final String KEY_CITY_NAME = "name";
    /**
     * 城市的过滤条件的键
     */
    public static final String KEY_CITY_FILTER_NAME = "city_filter";
    public static final String KEY_DISTRICT_ID = "district_id";
    public static final String DISTRICT_ID_ANY = "-1";

    @JSONField(name = "hot")
    public int orderType;
    /**
     * 附近城市
     */
    @JSONField(name = "near")
    public List<LbsService.CylavikCityData> mNearCities = new ArrayList<LbsService.CylavikCityData>();
    /**
     * 热门城市
     */
    @JSONField(name = "hot")
    public List<LbsService.CylavikCityData> mHotCities = new ArrayList<LbsService.CylavikCityData>();
    /**
     * K-V 常用城市原始数据
     */
    @JSONField(name = "common")
    Map<String, List<LbsService.CylavikCityData>> mCommonCities
            = new LinkedHashMap<String, List<LbsService.CylavikCityData>>();
    /**
     * K-V 经过处理后的常用城市,键已排序并转为大写
     */
    public LinkedHashMap<String, List<LbsService.CylavikCityData>> mAllCities
            = new LinkedHashMap<String, List<LbsService.CylavikCityData>>();

    /**
     * 对原始数据进行预处理,按键排序并将键转为大写
     */
    public void preHandleData() {
        // A-Z
        List<Map.Entry<String, List<LbsService.CylavikCityData>>> sortEntries = new ArrayList<>(mCommonCities.entrySet());
        // String.compareTo compares the original keys, so the order is case-sensitive and
        // uppercase sorts before lowercase: keys "b" and "A" become "A", "b", and then mAllCities
        // holds "A", "B".
        Collections.sort(sortEntries, new Comparator() {
            @Override
            public int compare(Object left, Object right) {
                Map.Entry<String, List<LbsService.CylavikCityData>> l = (Map.Entry<String, List<LbsService.CylavikCityData>>) left;
                Map.Entry<String, List<LbsService.CylavikCityData>> r = (Map.Entry<String, List<LbsService.CylavikCityData>>) right;
                return l.getKey().compareTo(r.getKey());
            }
        });
        for (Map.Entry<String, List<LbsService.CylavikCityData>> entry : sortEntries) {
            // Upper-casing happens after sorting, so keys that differ only in case, such as "a"
            // and "A", collapse into "A". The later list replaces the earlier one, and
            // LinkedHashMap keeps the position of the first put.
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

    public Map<String, List<LbsService.CylavikCityData>> getAllCities() {
        return mAllCities;
    }

    public List<LbsService.CylavikCityData> getNearCities() {
        return mNearCities;
    }

    public List<LbsService.CylavikCityData> getHotCities() {
        return mHotCities;
    }

    @Override
    public boolean manually(String response) {
        // A null or empty response reports failure without touching any field.
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(response);
            // optString returns an empty string when the key is missing, so that section is
            // skipped and the list already held is kept.
            String nears = object.optString("near");
            if (!TextUtils.isEmpty(nears)) {
                mNearCities = JsonUtil.parseList(nears, LbsService.CylavikCityData.class);
            }
            String commons = object.optString("common");
            if (!TextUtils.isEmpty(commons)) {
                JSONObject commonObject = new JSONObject(commons);
                Iterator<String> key = commonObject.keys();
                while (key.hasNext()) {
                    String k = key.next();
                    // Each group's value is read back as text and parsed by JsonUtil, which yields
                    // an empty list instead of throwing on content it can't parse.
                    List<LbsService.CylavikCityData> list = JsonUtil.parseList(commonObject.getString(k), LbsService.CylavikCityData.class);
                    mCommonCities.put(k, list);
                }
            }

            String hots = object.optString("hot");
            if (!TextUtils.isEmpty(hots)) {
                mHotCities = JsonUtil.parseList(hots, LbsService.CylavikCityData.class);
            }
            // optInt yields 0 when "orderType" is missing or not numeric.
            orderType = object.optInt("orderType");

        } catch (Exception e) {
            // Malformed JSON ends here. Lists assigned before the failure stay in place, but
            // preHandleData is skipped, so mAllCities is not updated.
            return false;
        }
        preHandleData();
        return true;
    }
}
