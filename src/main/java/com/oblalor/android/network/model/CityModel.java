/*
 * Wraps the location response: the located city and a nearby city share one LocationCityModel
 * shape holding an id, a URL domain, a name and an open-business flag.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 首页定位时网络请求的封装类
 */
public class CityModel {
    @JSONField(name = "locationCity")
    public LocationCityModel mLocCity; // 定位

    @JSONField(name = "cylavikCity")
    public LocationCityModel mNearCity; // 附近

    /**
     * Both are pre-built so callers get non-null objects even when the response omits either key.
     */
    public CityModel() {
        mLocCity = new LocationCityModel();
        mNearCity = new LocationCityModel();
    }

    // 城市数据结构
    public static class LocationCityModel {
        @JSONField(name = "city_id")
        public String mCityId; // 城市ID

        @JSONField(name = "domain")
        public String mCityDomain; // 城市英文域名，用来拼接URL

        @JSONField(name = "city_name")
        public String mCityName; // 城市名称

        @JSONField(name = "cylavik_city")
        public boolean mIsCylavikCity; // 是否为开通的瓜子业务城市
    }
}
