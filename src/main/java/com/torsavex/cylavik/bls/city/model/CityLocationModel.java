/*
 * Wraps the one city read from the "locationCity" field, which starts as an empty city object.
 */
package com.torsavex.cylavik.bls.city.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.api.CityService;

import java.io.Serializable;

public class CityLocationModel implements Serializable {

    @JSONField(name = "locationCity")
    public CityService.CylavikCityData mLocCity = new CityService.CylavikCityData();
}
