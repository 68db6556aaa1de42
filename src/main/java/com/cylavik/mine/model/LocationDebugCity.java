/*
 * City name, longitude and latitude parsed from the JSON keys city, longitude and latitude, all
 * kept as strings.
 */
package com.cylavik.mine.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 地址切换输出
 */

public class LocationDebugCity {

    @JSONField(name = "city")
    public String mCity;

    @JSONField(name ="longitude")
    public String mLon;

    @JSONField(name ="latitude")
    public String mLat;
}
