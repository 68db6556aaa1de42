/*
 * Maps one page of pushed car listings from JSON: the cars, a total count and a show-more value,
 * with each car carrying its own display fields.
 */
package com.cylavik.message.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;

import java.util.List;

public class MessagePushListBean {

    @JSONField(name = "list")
    public List<MessagePushListCarBean> mList;

    /**
     * A missing total or show_more leaves 0.
     */
    @JSONField(name = "total")
    public int mTotal;

    @JSONField(name = "show_more")
    public int mShowMore;

    /**
     * Fields stay strings even for values such as price and road_haul, so any formatting is left
     * to the reader.
     */
    public static class MessagePushListCarBean {

        @JSONField(name = "puid")
        public String mPuid;

        @JSONField(name = "clue_id")
        public String mClueId;

        @JSONField(name = "thumb_img")
        public String mThumbImg;

        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "license_date")
        public String mLicenseDate;

        @JSONField(name = "road_haul")
        public String mRoadHaul;

        @JSONField(name = "price")
        public String mPrice;

        @JSONField(name = "msrp")
        public String mMsrp;

        @JSONField(name = "city_name")
        public String mCityName;

        @JSONField(name = "image_list")
        public List<String> mImageList;

        @JSONField(name = "hot_params")
        public List<HotParamsBean> mHotParams;

        /**
         * These two keys are the field names themselves, unlike the snake_case keys above.
         */
        @JSONField(name = "mCarCityName")
        public String mCarCityName;

        @JSONField(name = "mNewPost")
        public String mNewPost;
    }
}
