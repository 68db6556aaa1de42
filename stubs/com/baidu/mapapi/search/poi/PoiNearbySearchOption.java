// Stand-in for the Baidu map SDK (search): nearby search request (plain data).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * Only stores the request; PoiSearch here never reads it and answers each search with an empty
 * failed result.
 */
public class PoiNearbySearchOption {
    LatLng location;
    String keyword;
    int radius;
    int pageNum;
    int pageCapacity;
    PoiSortType sortType;

    public PoiNearbySearchOption location(LatLng location) { this.location = location; return this; }

    public PoiNearbySearchOption keyword(String keyword) { this.keyword = keyword; return this; }

    public PoiNearbySearchOption radius(int radius) { this.radius = radius; return this; }

    public PoiNearbySearchOption pageNum(int pageNum) { this.pageNum = pageNum; return this; }

    public PoiNearbySearchOption pageCapacity(int capacity) { this.pageCapacity = capacity; return this; }

    public PoiNearbySearchOption sortType(PoiSortType type) { this.sortType = type; return this; }
}
