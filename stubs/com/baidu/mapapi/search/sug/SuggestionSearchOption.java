// Stand-in for the Baidu map SDK (search): suggestion request (plain data).
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String city;
    String keyword;
    com.baidu.mapapi.model.LatLng location;

    public SuggestionSearchOption city(String city) { this.city = city; return this; }

    public SuggestionSearchOption keyword(String keyword) { this.keyword = keyword; return this; }

    public SuggestionSearchOption location(com.baidu.mapapi.model.LatLng location) { this.location = location; return this; }
}
