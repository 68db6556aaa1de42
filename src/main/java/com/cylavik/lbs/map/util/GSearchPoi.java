/*
 * Runs Baidu nearby POI searches for the keyword 房屋 and forwards the results to a single listener.
 * create builds an instance that initializes the SDK and registers itself as the search callback.
 * A search call returns at once, and results arrive later through onGetPoiResult. Set the listener
 * before searching, because results received without one are dropped, and call release when done
 * to destroy the search object.
 */
package com.cylavik.lbs.map.util;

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
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;

import java.util.List;

public class GSearchPoi implements OnGetPoiSearchResultListener {

    private PoiSearch poiSearch;

    public static GSearchPoi create(Context context) {
        return new GSearchPoi(context);
    }

    private GSearchPoi(Context context) {
        // Falls back to the global application context when context is null; otherwise the
        // application context is passed on instead of the given context itself.
        SDKInitializer.initialize(context == null ? Common.getInstance().getAppContext() : context.getApplicationContext());
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }


    /**
     * 查询附近都有哪些房屋
     *
     * @param point 查询点
     */
    public void searchNearbyHouses(LatLng point) {
        // Defaults to nearest-first order, which makes the listener's second argument the closest
        // result.
        searchNearbyHousesSorted(point, PoiSortType.distance_from_near_to_far);
    }

    /**
     * 查询附近都有哪些房屋
     *
     * @param point    查询点
     * @param sortType 排序
     *
     */
    public void searchNearbyHousesSorted(LatLng point, PoiSortType sortType) {
        // 设置检索属性
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                .location(point)
                // 查询关键字
                .keyword("房屋")
                // 每页数量
                .pageCapacity(20)
                // 检索范围：10公里以内
                .radius(10000)
                // 排序
                .sortType(sortType);

        poiSearch.searchNearby(nearbySearchOption);
    }

    /**
     * 释放资源
     */
    public void release() {
        poiSearch.destroy();
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Results that are null, empty or arrive with no listener are dropped without any
        // callback. Otherwise the whole list goes out together with its first element, which is
        // the nearest only under distance sorting.
        if (listener != null && result != null && !EmptyUtil.isEmpty(result.getAllPoi())) {
            listener.onPoiResult(result.getAllPoi(), result.getAllPoi().get(0));
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {

    }

    private OnPoiSearchResultListener listener;

    public void setListener(OnPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public interface OnPoiSearchResultListener {
        /**
         * 查找POI结果
         *
         * @param pois     检索的list
         * @param nearestOne 检索结果中的第一个
         */
        void onPoiResult(List<PoiInfo> pois,PoiInfo nearestOne);
    }
}
