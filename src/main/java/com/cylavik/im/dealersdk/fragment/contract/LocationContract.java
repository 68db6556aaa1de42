/*
 * Declares the two sides of a map location screen: View receives centre-marker toggles, toasts,
 * loading and error states, POI lists and address suggestions, while Presenter drives the map, the
 * location fix and the geocoding searches. The presenter holds the view between attachView and
 * detachView.
 */
package com.cylavik.im.dealersdk.fragment.contract;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.cylavik.im.ui.base.IBasePresenter;
import com.cylavik.im.ui.base.IBaseView;

import java.util.List;

public interface LocationContract {

    interface View extends IBaseView {

        void showCenterMarker(boolean show);

        /**
         * The shown presenter passes false here whenever a reverse geocode or a suggestion search
         * fails.
         */
        void updateRightTvState(boolean enable);

        void showToast(String msg);

        //当前位置及附近的地标
        void poiDisplay(List<PoiInfo> infoList, boolean isErr, String desc);

        //搜索地址列表
        void suggestionsDisplay(List<SuggestionResult.SuggestionInfo> list, boolean isErr);

        /**
         * 显示加载状态的对话框
         * @param canceledOnTouchOutside 点击外部是否取消
         * @param showDialog 是否显示对话框
         */
        void showLoading(boolean canceledOnTouchOutside, boolean showDialog);

        /**
         * 完成加载状态
         */
        void finishLoading();

        /**
         * 显示错误状态
         * @param message 文本信息
         * @param retryButtonShow 是否显示重试按钮
         */
        void showError(String message, boolean retryButtonShow);

        /**
         * 重新加载
         */
        void retryLoading();

    }

    interface Presenter extends IBasePresenter {
        void initBaiduMap(BaiduMap baiduMap);

        /**
         * Starts location updates and creates the searchers, so reverseGeoCode and destroySearch
         * only have work to do after this has run.
         */
        void initLoc();

        /**
         * 显示详细定位
         */
        void locationDisplay();

        /**
         * 移动地图到指定位置
         *
         * @param loc
         */
        void animateMapStatus(LatLng loc);

        //根据经纬度获取详细位置列表
        void reverseGeoCode(LatLng latLngCenter);

        /**
         * Releases the searchers that initLoc created.
         */
        void destroySearch();

        void geoResultMarker(LatLng center);

        void stopLocation();

        boolean isAttached();

        @Override
        void attachView(IBaseView view);

        @Override
        void detachView();
    }
}
