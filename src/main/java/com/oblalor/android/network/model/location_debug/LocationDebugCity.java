/*
 * Data holder that fastjson fills from the JSON keys city, longitude and latitude, all kept as
 * strings.
 */
package com.oblalor.android.network.model.location_debug;

import com.alibaba.fastjson.annotation.JSONField;

public class LocationDebugCity {
  @JSONField(name = "city")
  public String mCity;

  @JSONField(name = "longitude")
  public String mLon;

  @JSONField(name = "latitude")
  public String mLat;
}
