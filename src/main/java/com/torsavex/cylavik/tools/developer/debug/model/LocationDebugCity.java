/*
 * fastjson maps the JSON keys latitude, longitude and city onto these three String fields.
 */
package com.torsavex.cylavik.tools.developer.debug.model;

import com.alibaba.fastjson.annotation.JSONField;

public class LocationDebugCity {
    @JSONField(name = "latitude")
    public String mLat;
    @JSONField(name = "longitude")
    public String mLon;
    @JSONField(name = "city")
    public String mCity;
}
