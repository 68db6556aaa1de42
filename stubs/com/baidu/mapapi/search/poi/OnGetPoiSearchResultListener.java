// Stand-in for the Baidu map SDK (search): POI search callback.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    default void onGetPoiDetailResult(PoiDetailResult result) { }

    default void onGetPoiIndoorResult(PoiIndoorResult result) { }
}
