/*
 * Gathers the sections of the home response, each field mapping one JSON key to its own model. The
 * sections cover tabs, headline, public activity banners, channels, the service and car modules,
 * articles and strict-selection stores.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

import java.util.List;

public class HomeDataModel implements Verify {

    @JSONField(name = "tab_content")
    public HomeDTabModule mHomeDTabModule;

    @JSONField(name = "headline")
    public ArticleModule mHeadline;

    @JSONField(name = "public_activity")
    public List<BannerInfo> mMiddleAds;

    @JSONField(name = "maodou")
    public CommonModule mMaodou;

    @JSONField(name = "door_to_door_service")
    public HomeDoorToDoorServiceModule mHomeDoorToDoorServiceModule;

    @JSONField(name = "channels")
    public List<CellItem> mChannels;

    @JSONField(name = "self_sale_car")
    public CommonModule mSelfSaleCar;

    @JSONField(name = "used_car")
    public CommonModule mUsedCar;

    @JSONField(name = "finance")
    public CommonModule mFinance;

    @JSONField(name = "articles")
    public ArticleModule mArticles;

    @JSONField(name = "strict_selection_car_stores")
    public HomeStrictShopModule mStrictShopModule;

    /**
     * Accepts every response, so any section may still arrive null and must be checked before use.
     */
    @Override
    public boolean verify() {
        return true;
    }
}
