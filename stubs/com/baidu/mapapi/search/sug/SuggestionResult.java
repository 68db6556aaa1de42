// Stand-in for the Baidu map SDK (search): place-name suggestions; the stand-in's are always failed.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class SuggestionResult extends SearchResult {
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public String uid;
        public String address;
        public LatLng pt;
    }

    public List<SuggestionInfo> getAllSuggestions() { return Collections.emptyList(); }
}
