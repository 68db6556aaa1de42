/*
 * Holds city filter options from JSON: letter-grouped common cities, plus nearby and hot lists.
 * preHandleData must run after parsing to fill mAllCities, the sorted, upper-cased copy that
 * hasOtherCities and getAllCities read; before that call both see an empty map. CityItem carries
 * an id, a district and a name, and is equal by city id alone, with a separate district-aware
 * sameness check.
 */
package com.oblalor.android.network.model.options;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityOptionModel {
    public static final String FIELD_NAME = "city_filter";

    public static final String KEY_CITY_ID = "city_id"; //"city_id":"0",
    public static final String DISTRICT_ID = "district_id"; //"district_id":"0",
    public static final String KEY_CITY_NAME = "name"; //"name":"全国",

    public static final String QUANGUO_CITY_ID = "-1";

    @JSONField(name = "common")
    public Map<String, List<CityItem>> mCommonCities; // 按字母分组的城市

    @JSONField(name = "near")
    public List<CityItem> mNearCities;

    @JSONField(name = "hot")
    public List<CityItem> mHotCities;

    public LinkedHashMap<String, List<CityItem>> mAllCities;

    /**
     * All four collections start empty, so the has-checks work on a model built with no data.
     */
    public CityOptionModel() {
        mCommonCities = new LinkedHashMap<String, List<CityItem>>();
        mAllCities = new LinkedHashMap<String, List<CityItem>>();
        mNearCities = new ArrayList<CityItem>();
        mHotCities = new ArrayList<CityItem>();
    }

    public void preHandleData() {
        // Copies the entries into a list so they can be sorted by key; mCommonCities itself keeps
        // its parse order.
        List<Map.Entry<String, List<CityItem>>> cities = new ArrayList<Map.Entry<String, List<CityItem>>>(
                mCommonCities.entrySet());
        Collections.sort(cities, new Comparator<Map.Entry<String, List<CityItem>>>() {
            @Override
            public int compare(Map.Entry<String, List<CityItem>> lhs,
                    Map.Entry<String, List<CityItem>> rhs) {
                // Keys compare case-sensitively before upper-casing, so for example "B" sorts
                // before "a".
                return lhs.getKey().compareTo(rhs.getKey());
            }
        });
        for (Map.Entry<String, List<CityItem>> cl : cities) {
            // Keys that differ only in case, such as "A" and "a", collapse into one entry: the
            // later value in sort order wins but keeps the earlier position. A repeated call
            // re-puts the same keys.
            mAllCities.put(cl.getKey().toUpperCase(), cl.getValue());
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

    public Map<String, List<CityItem>> getAllCities() {
        return mAllCities;
    }

    public List<CityItem> getNearCities() {
        return mNearCities;
    }

    public List<CityItem> getHotCities() {
        return mHotCities;
    }

    // UI相关
    public static class CityItem {
        /**
         * These defaults remain when the JSON omits the keys.
         */
        @JSONField(name = KEY_CITY_ID)
        public String mCityId = "12";

        @JSONField(name = DISTRICT_ID)
        public int mDistrictId;

        @JSONField(name = KEY_CITY_NAME)
        public String mCityName = "北京市";

        public boolean mIsChecked = false; // 判断当前city是否被选中了 没有被序列化

        /**
         * Matches on the display name, not on QUANGUO_CITY_ID.
         */
        public boolean isQuanGuo() {
            return TextUtils.equals("全国", mCityName);
        }

        /**
         * Two positive districts compare by district id and two zero districts by city id; any
         * other mix is not the same. For example, districts 5 and 5 match even when the city ids
         * differ, while 5 and 0 never match.
         */
        public boolean isSameCity(CityItem item) {
            if (mDistrictId > 0 && item.mDistrictId > 0) {
                return mDistrictId == item.mDistrictId;
            } else if (mDistrictId == 0 && item.mDistrictId == 0) {
                return TextUtils.equals(mCityId, item.mCityId);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses only mCityId to stay consistent with equals, so items with the same city but
            // different districts are equal and collide in sets.
            return this.mCityId.hashCode();
        }

        @Override
        public String toString() {
            return mCityId + "_" + mCityName;
        }

        @Override
        public boolean equals(Object o) { // 重载Equals方法进行判断
            if (this == o) {
                return true;
            }

            if (o == null || !(o instanceof CityItem)) {
                return false;
            }
            CityItem s = (CityItem) o;
            return this.mCityId.equals(s.mCityId);
        }
    }

}
