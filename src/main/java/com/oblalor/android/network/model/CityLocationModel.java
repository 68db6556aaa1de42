/*
 * Pairs the located city with a second city, read from the locationCity and cylavikCity keys, and
 * both start non-null.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;

public class CityLocationModel {
    @JSONField(name = "locationCity")
    public CylavikCityData mLocCity = new CylavikCityData();
    @JSONField(name = "cylavikCity")
    public CylavikCityData mNearCity = new CylavikCityData();
}
