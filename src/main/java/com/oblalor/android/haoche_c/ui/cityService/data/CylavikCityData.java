/*
 * Holds one city, or a district within it, with fields mapped by fastjson from the server's names,
 * and can be serialized. Equality compares districts when both sides name a specific one and
 * compares city ids otherwise, while the hash uses only the city id. The helper checks read the
 * district id: "-1" counts as any district, and neither "-1" nor "0" counts as a district.
 */
package com.oblalor.android.haoche_c.ui.cityService.data;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CylavikCityData implements Serializable {

    public static final String DISTRICT_ID_DEFAULT = "0";
    public static final String CITY_DEFAULT = "全国";
    /**
     * Built by the no-arg constructor, so it is the nationwide entry with city id -1 and district
     * "0".
     */
    public static final CylavikCityData DEFAULT_CITY = new CylavikCityData();

    private static final long serialVersionUID = 1L;

    @JSONField(name = "city_id")
    public String mCityId;

    @JSONField(name = "domain")
    public String mCityDomain;

    @JSONField(name = "name")
    public String mCityName;

    @JSONField(name = "pinyin")
    public String mPinYin;

    @JSONField(name = "district_id")
    public String mDistrictId;

    @JSONField(name = "id")
    public String mId;

    // 是否在服务范围内
    @JSONField(name = "cylavik_city")
    public boolean mIsCylavikSupport = true;

    /**
     * The defaults describe the nationwide entry: name 全国, city id and id both "-1", domain www
     * and district "0".
     */
    public CylavikCityData() {
        mCityName = CITY_DEFAULT;
        mCityId = "-1";
        mId = mCityId;
        mCityDomain = "www";
        mDistrictId = DISTRICT_ID_DEFAULT;
    }

    /**
     * @param cityId   城市id
     * @param cityName 城市名称
     * @param domain   域名
     */
    public CylavikCityData(String cityId, String cityName, String domain) {
        // mId and mPinYin stay null here, unlike with the no-arg constructor.
        this.mCityName = cityName;
        this.mCityId = cityId;
        this.mCityDomain = domain;
        this.mDistrictId = DISTRICT_ID_DEFAULT;
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash when the city id is null or empty.
        return TextUtils.isEmpty(mCityId) ? super.hashCode() : mCityId.hashCode();
    }

    @Override
    public String toString() {
        return mCityId + "_" + mCityName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CylavikCityData)) {
            return false;
        }
        CylavikCityData data = (CylavikCityData) obj;
        // Compares city ids when either object has no district or the district "0"; otherwise
        // district ids are compared.
        if (TextUtils.isEmpty(mDistrictId) || DISTRICT_ID_DEFAULT.equals(mDistrictId)
                || TextUtils.isEmpty(data.mDistrictId) || (DISTRICT_ID_DEFAULT.equals(data.mDistrictId))) {
            // For example, city 1 with district "0" equals city 1 with district "5", because one
            // side has the default district.
            return TextUtils.equals(mCityId, data.mCityId);
        } else {
            if (DISTRICT_ID_DEFAULT.equals(data.mDistrictId)) {
                return false;
            }
            // Both districts are specific here, so city 1 with district 5 equals city 2 with
            // district 5, and the city ids are not compared.
            return TextUtils.equals(mDistrictId, data.mDistrictId);
        }
    }

    /**
     * True for the default entry and for any city named 全国, whatever its id.
     */
    public boolean isQuanGuo() {
        return TextUtils.equals(CITY_DEFAULT, mCityName);
    }

    public boolean isAnyDistrict() {
        return TextUtils.equals("-1", mDistrictId);
    }

    /**
     * 是区域就返回true
     *
     * @return is district or not
     */
    public boolean isDistrict() {
        // An empty, "-1" or "0" district id gives false, and every other value gives true.
        return !TextUtils.isEmpty(mDistrictId) && !TextUtils.equals("-1", mDistrictId) && !DISTRICT_ID_DEFAULT.equals(mDistrictId);
    }
}
