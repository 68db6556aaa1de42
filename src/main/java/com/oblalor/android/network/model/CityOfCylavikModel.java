/*
 * Groups cities under one letter as read by fastjson; the city list starts empty rather than null.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class CityOfCylavikModel {
    @JSONField(name = "letter")
    public String mLetter; // 字母

    @JSONField(name = "citys")
    public List<CylavikCityModel> mCitys = new ArrayList<CylavikCityModel>(); // 城市列表
}
