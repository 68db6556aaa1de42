/*
 * Holds one province entry parsed with fastjson: a title, its list of cities, a description and
 * icon text, each read from the snake-case JSON key named in @JSONField.
 */
package com.cylavik.lbs.city.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.service.LocationBasedService;

import java.util.List;

/**
 * 省市数据
 */
public class ProvinceDataModel {
    @JSONField(name = "province_title")
    public String provinceTitle;
    @JSONField(name = "province_city")
    public List<LocationBasedService.CylavikCityData> provinceCity;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "province_icon_des")
    public String provinceIconDes;
}
