/*
 * Pushed car-list message: a total count, a show_more flag held as an int, and a list of cars.
 * Each car has city, mileage, ids, price, title, images, hot_params labels as HotParamsBean,
 * license date and msrp. mList has no default, so it is null when the list key is absent.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MessagePushListBean {

    @JSONField(name = "total")
    public int mTotal;

    @JSONField(name = "show_more")
    public int mShowMore;

    @JSONField(name = "list")
    public List<MessagePushListCarBean> mList;

    public static class MessagePushListCarBean {

        /**
         * This key and mNewPost use the field names themselves rather than the snake_case keys
         * used by the rest.
         */
        @JSONField(name = "mCarCityName")
        public String mCarCityName;

        @JSONField(name = "city_name")
        public String mCityName;

        @JSONField(name = "road_haul")
        public String mRoadHaul;

        @JSONField(name = "clue_id")
        public String mClueId;

        @JSONField(name = "puid")
        public String mPuid;

        @JSONField(name = "price")
        public String mPrice;

        @JSONField(name = "title")
        public String mTitle;

        /**
         * Each entry carries a label's text plus its frame and text colours.
         */
        @JSONField(name = "hot_params")
        public List<HotParamsBean> mHotParams;

        @JSONField(name = "thumb_img")
        public String mThumbImg;

        @JSONField(name = "image_list")
        public List<String> mImageList;

        @JSONField(name = "license_date")
        public String mLicenseDate;

        @JSONField(name = "mNewPost")
        public String mNewPost;

        @JSONField(name = "msrp")
        public String mMsrp;
    }
}
