/*
 * Pairs two city records under the JSON names locationCity and cylavikCity; the constructor fills
 * both with empty records so neither field starts out null.
 */
package com.torsavex.cylavik.mp.lbs.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.mp.api.LbsService;

public class CityLocationModel {
    @JSONField(name = "locationCity")
    public LbsService.CylavikCityData locationCity;
    @JSONField(name = "cylavikCity")
    public LbsService.CylavikCityData cylavikCity;

    public CityLocationModel() {
        locationCity = new LbsService.CylavikCityData();
        cylavikCity = new LbsService.CylavikCityData();
    }
}
