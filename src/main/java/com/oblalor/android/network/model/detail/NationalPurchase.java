/*
 * Maps the national-subsidy module: a name, status, banner list, service rows and two discount
 * texts. getBanner and getBannerUrl both read only the first banner. When the list is empty, both
 * return null, so callers can test for null instead of checking the list.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.utils.Utils;

import java.util.List;

/**
 * 国补模块model
 */
public class NationalPurchase {
    @JSONField(name = "name")
    public String name;

    @JSONField(name = "banner")
    public List<BannerService.AdModel> mBanners;

    @JSONField(name = "status")
    public int mStatus;

    @JSONField(name = "list")
    public List<ServiceItem> mItems;

    @JSONField(name = "service_discount_coupon")
    public String mServiceDiscountText;

    @JSONField(name = "service_discount_desc")
    public String mServiceDiscount;

    /**
     * Returns the first banner, or null when Utils.isListEmpty reports no banners.
     */
    public BannerService.AdModel getBanner() {
        BannerService.AdModel bannerModel = null;
        if (!Utils.isListEmpty(mBanners)) {
            bannerModel = mBanners.get(0);
        }
        return bannerModel;
    }

    /**
     * Reads imgUrl from the first banner under the same empty-list rule as getBanner.
     */
    public String getBannerUrl() {
        String url = null;
        if (!Utils.isListEmpty(mBanners)) {
            url = mBanners.get(0).imgUrl;
        }
        return url;
    }

    /**
     * One service row: a title and a list of value strings. type has no JSONField name, so it maps
     * by its own name.
     */
    public static class ServiceItem {
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "value")
        public List<String> value;

        public int type;
    }
}
