/*
 * Holds the data shown around a car list: a list of shops, five ad slots of type
 * BannerService.AdModel, and a recommend tag. Callers read and assign the public fields directly;
 * only the tag is private and goes through its getter and setter.
 */
package com.cylavik.buy.model;

import com.oblalor.android.network.model.RecommendTagModel;
import com.oblalor.android.network.model.home.StrictShop;
import com.cylavik.framework.core.service.BannerService;

import java.util.List;

public class BuyCarListBanner {
    /**
     * 门店
     */
    public List<StrictShop> shopList;
    /**
     * 头图广告
     */
    public BannerService.AdModel headerAd;
    /**
     * 底部广告
     */
    public BannerService.AdModel footerAd;
    /**
     * 侧边广告
     */
    public BannerService.AdModel sideAd;
    /**
     * 弹窗广告
     */
    public BannerService.AdModel popupAd;
    /**
     * 浮动广告
     */
    public BannerService.AdModel floatAd;
    private RecommendTagModel recommendTag;

    /**
     * Stores the given list reference as is. Because shopList is also public, callers can assign
     * it directly and skip this setter.
     */
    public void setShopList(List<StrictShop> shopList) {
        this.shopList = shopList;
    }

    public RecommendTagModel getRecommendTag() {
        return recommendTag;
    }

    public void setRecommendTag(RecommendTagModel recommendTag) {
        this.recommendTag = recommendTag;
    }
}
