package com.cylavik.buy.list.listener;

import android.view.View;

import com.cylavik.framework.core.service.BannerService;

/**
 * 二手车列表的回调
 */
public interface BuyCarListListener {

    /**
     * A list row hands over the view and ad of the middle banner it shows.
     */
    interface ShowMiddleBannerListener {
        void showMiddleBanner(View bannerView, BannerService.AdModel middleAdModel);
    }
}
