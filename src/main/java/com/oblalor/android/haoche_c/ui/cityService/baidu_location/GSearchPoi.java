/*
 * Runs nearby place searches around a coordinate through the map SDK's PoiSearch and hands
 * non-empty result lists to one registered callback. The constructor initializes the SDK and makes
 * this object the search's result listener, so answers arrive in onGetPoiResult rather than as
 * return values. Callers set the callback with setResultListener before searching and call release
 * when done, which destroys the underlying search.
 */
package com.oblalor.android.haoche_c.ui.cityService.baidu_location;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.oblalor.android.utils.Utils;

import common.base.Common;

import java.util.List;

public class GSearchPoi implements OnGetPoiSearchResultListener {

    private PoiSearch poiSearch;

    private OnPoiSearchResultListener listener;

    public static GSearchPoi newInstance(Context context) {
        return new GSearchPoi(context);
    }

    private GSearchPoi(Context context) {
        if (context == null) {
            // A null context falls back to the common app context; otherwise the application
            // context is used, so the SDK does not keep a shorter-lived one.
            context = Common.getInstance().getContext();
        } else {
            context = context.getApplicationContext();
        }
        SDKInitializer.initialize(context);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    public void setResultListener(OnPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * 搜索附近10000米房屋，距离由近到远
     *
     * @param location 位置中心点
     */
    public void searchNearbyHouses(LatLng location) {
        searchNearbyHousesSorted(location, PoiSortType.distance_from_near_to_far);
    }

    /**
     * 按指定排序方式搜索附近10000米房屋
     *
     * @param location 位置中心点
     * @param sortType 排序方式
     */
    public void searchNearbyHousesSorted(LatLng location, PoiSortType sortType) {
        // Asks for one page of up to 20 results for the keyword 房屋 within 10000 m. The result
        // comes back through onGetPoiResult, not from this call.
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption()
                .location(location)
                .keyword("房屋")
                .pageCapacity(20)
                .radius(10000)
                .sortType(sortType);
        poiSearch.searchNearby(poiNearbySearchOption);
    }

    public void release() {
        poiSearch.destroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // The result is dropped silently when no callback is set, the result is null, or its list
        // is empty.
        if (listener != null && poiResult != null && !Utils.isEmpty(poiResult.getAllPoi())) {
            // The first entry is passed as the nearest one. That holds for the near-to-far sort
            // used by searchNearbyHouses; with any other sortType it is only the first entry in
            // that order.
            listener.onPoiResult(poiResult.getAllPoi(), poiResult.getAllPoi().get(0));
        }
    }

    /**
     * Detail and indoor results are not used.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    public interface OnPoiSearchResultListener {
        void onPoiResult(List<PoiInfo> allPois, PoiInfo nearestPoi);
    }

}
