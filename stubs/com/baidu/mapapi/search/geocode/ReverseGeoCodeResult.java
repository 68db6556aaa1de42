// Stand-in for the Baidu map SDK (search): reverse geocoding result; the stand-in's are always failed.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public LatLng getLocation() { return null; }

    public String getAddress() { return null; }

    public List<PoiInfo> getPoiList() { return Collections.emptyList(); }
}
