/*
 * Parsed similar-cars block. It holds a title with an optional tag image, a tag badge and a more
 * link, plus a list of entries. Each entry pairs a car source with a bottom line of icon and text.
 * A car source carries display texts, an image, an icon tag, prices, an id, a similarity value and
 * an open link.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class SimilarityModel {

    @JSONField(name = "title")
    public TitleModel mTitleModel;
    @JSONField(name = "data")
    public List<SimilarityCarSource> mSimilarityCarList = Collections.emptyList();

    //供列表页统计item dt用
    public boolean isExposured;

    public static class TitleModel {
        @JSONField(name = "text")
        public String mTitle;
        /**
         * Image for the title tag, separate from the mTag badge, which has its own background
         * image and text.
         */
        @JSONField(name = "tag_img")
        public String mTagImg;
        @JSONField(name = "tag")
        public SimilarTitleTagModel mTag;
        @JSONField(name = "more_url")
        public String mMoreUrl;

        public static class SimilarTitleTagModel {
            @JSONField(name = "background_image")
            public String mBgImg;
            @JSONField(name = "title")
            public String mText;
        }
    }

    public static class SimilarityCarSource {
        @JSONField(name = "car_source")
        public CarSourceModel mCarSourceModel;
        @JSONField(name = "bottom")
        public BottomDescModel mBottomDescModel;

        public static class BottomDescModel {
            @JSONField(name = "text")
            public String mDesc;
            @JSONField(name = "icon")
            public String mIcon;
        }

        public static class CarSourceModel {
            @JSONField(name = "title")
            public String mCarTitle;
            @JSONField(name = "price")
            public String mPrice;
            @JSONField(name = "image_url")
            public String mImageUrl;
            @JSONField(name = "tag")
            public TagModel mTagModel;
            /**
             * Holds the "sale_type" string as given; nothing here turns it into a flag.
             */
            @JSONField(name = "sale_type")
            public String mIsBaomai;
            /**
             * The "c_price", "c_carid" and "c_similar" keys feed mPriceMoney, mCarId and mSimilar,
             * kept apart from the display price and title.
             */
            @JSONField(name = "c_price")
            public String mPriceMoney;
            @JSONField(name = "c_carid")
            public String mCarId;
            @JSONField(name = "c_similar")
            public String mSimilar;
            /**
             * Link read from the "openapi" key for opening this car.
             */
            @JSONField(name = "openapi")
            public String mOpenUrl;

            public static class TagModel {
                @JSONField(name = "icon")
                public String mTagBg;
                @JSONField(name = "text")
                public String mText;
            }
        }
    }
}
