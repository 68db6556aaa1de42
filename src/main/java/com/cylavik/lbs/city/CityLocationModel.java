/*
 * Holds two city records that fastjson maps from the JSON keys locationCity and cylavikCity; both
 * start as default objects, so a missing key leaves the default in place.
 */
package com.cylavik.lbs.city;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.service.LocationBasedService;

public class CityLocationModel {
    @JSONField(name = "locationCity")
    public LocationBasedService.CylavikCityData locationCity = new LocationBasedService.CylavikCityData();

    @JSONField(name = "cylavikCity")
    public LocationBasedService.CylavikCityData cylavikCity = new LocationBasedService.CylavikCityData();
}
