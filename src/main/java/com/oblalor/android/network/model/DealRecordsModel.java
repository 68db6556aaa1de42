/*
 * Deal-record list response: DetailModel entries plus a more_url link. list starts as an empty
 * ArrayList, so it is non-null unless the parsed response sets it to null.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DealRecordsModel {
    public List<DetailModel> list = new ArrayList<>();
    public static class DetailModel {
        @JSONField(name = "puid")
        public String mPuid;
        @JSONField(name = "deal_price")
        public String mDealPrice;
        @JSONField(name = "deal_price_cha")
        public String mDealPriceCha;
        @JSONField(name = "license_date")
        public String mLicenseDate;
        @JSONField(name = "thumb_img")
        public String mThumbImg;
        @JSONField(name = "city_name")
        public String mCityName;
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "road_haul")
        public String mRoadHaul;
        @JSONField(name = "tag_name")
        public String mTagName;
        public String mClueId;
        @JSONField(name = "seller_price")
        public String mSellerPrice;
    }
    @JSONField(name = "more_url")
    public String mMoreUrl;
}
