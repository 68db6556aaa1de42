/*
 * Similar-cars response: the car the user started from, plus one page of similar cars with paging
 * numbers and a recommendId. handleRecommendId copies that page-level recommendId onto every
 * non-null car of the page and returns the cars in a new list. Several fields are bound to JSON
 * keys that differ from their Java names.
 */
package com.cylavik.mine.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class SimilarInfoModel {

    @JSONField(name = "originCar")
    public OriginCarModel originCarModel;

    @JSONField(name = "SimilarCarsVo")
    public SimilarCarInfoModel similarCarInfoModel;

    /**
     * Integer codes for the int status fields; no constant has the value 4.
     */
    public static final int CAR_STATUS_ON_SELL = 0;
    public static final int CAR_STATUS_ORDERED = 1;
    public static final int CAR_STATUS_SOLD = 2;
    public static final int CAR_STATUS_SHELVES = 3;
    public static final int CAR_STATUS_VERIFY = 5;

    public static class OriginCarModel {
        @JSONField(name = "clueId")
        public String clueId;
        @JSONField(name = "img")
        public String imgUrl;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "carDesc")
        public String carDesc;
        /**
         * The JSON keys priceText and priceRelateText are stored in price and firstPrice.
         */
        @JSONField(name = "priceText")
        public String price;
        @JSONField(name = "priceRelateText")
        public String firstPrice;
        @JSONField(name = "status")
        public int status;
        @JSONField(name = "carType")
        public int carType;
        /**
         * titleTag, imgTopTag and tagBackground are stored as titleTagUrl, topTagText and
         * topTagBg.
         */
        @JSONField(name = "titleTag")
        public String titleTagUrl;
        @JSONField(name = "titleIcon")
        public TitleIcon titleIcon;
        @JSONField(name = "imgTopTag")
        public String topTagText;
        @JSONField(name = "tagBackground")
        public String topTagBg;
    }

    public static class TitleIcon {
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "iconWidth")
        public int iconWidth;
        @JSONField(name = "iconHeight")
        public int iconHeight;
    }

    public static class SimilarCarInfoModel {
        @JSONField(name = "similarity")
        public List<SimilarCarModel> similarCars;
        @JSONField(name = "recommendId")
        public String recommendId;
        @JSONField(name = "page")
        public int page;
        @JSONField(name = "totalPage")
        public int totalPage;
        @JSONField(name = "pageSize")
        public int pageSize;

        /**
         * Returns a new list, which is empty when EmptyUtil.isEmpty(similarCars) is true. Items
         * are the same objects as in similarCars, so setting recommendId changes those objects
         * too; null entries are kept but skipped. Example: recommendId "r1" with cars A and null
         * gives [A, null], and A.recommendId becomes "r1".
         */
        public List<SimilarCarModel> handleRecommendId() {
            List<SimilarCarModel> list = new ArrayList<>();
            if (EmptyUtil.isEmpty(similarCars)) {
                return list;
            }
            list.addAll(similarCars);
            for (SimilarCarModel similarCarModel : list) {
                if (similarCarModel != null) {
                    similarCarModel.recommendId = recommendId;
                }
            }
            return list;
        }
    }

    public static class SimilarCarModel {
        @JSONField(name = "clueId")
        public String clueId;
        @JSONField(name = "img")
        public String imgUrl;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "carDesc")
        public String carDesc;
        @JSONField(name = "subTitle")
        public String subTitle;
        @JSONField(name = "price")
        public String price;
        /**
         * firstPay maps to firstPrice and tags maps to topTagModel.
         */
        @JSONField(name = "firstPay")
        public String firstPrice;
        @JSONField(name = "tags")
        public TopTagModel topTagModel;
        @JSONField(name = "status")
        public int status;
        @JSONField(name = "titleTag")
        public String titleTagText;
        @JSONField(name = "titleTagBackground")
        public String titleTagBg;
        // 从上级结构中获取，跟随其进行传递
        public String recommendId;

        public static class TopTagModel {
            @JSONField(name = "title")
            public String tagText;
            @JSONField(name = "background")
            public String tagBg;
        }
    }

}
