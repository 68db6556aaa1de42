/*
 * Holds a source car together with a paged list of similar cars, both bound by fastjson.
 * originCarModel describes the car being compared. similarCarInfoModel carries page, totalPage and
 * pageSize along with the SimilarCarModel items delivered in the response. Several JSON keys are
 * renamed into differently named fields, so the key in each JSONField, not the field name, is what
 * must match the response.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SimilarInfoModel {

    @JSONField(name = "originCar")
    public OriginCarModel originCarModel;

    /**
     * The key is written with a leading capital letter, unlike the other keys bound in these
     * models.
     */
    @JSONField(name = "SimilarCarsVo")
    public SimilarCarInfoModel similarCarInfoModel;

    /**
     * The car the similar list is compared against. priceRelateText lands in firstPrice and
     * titleTag in titleTagUrl, so these fields are named differently from their keys. carDesc and
     * titleTag are single strings, even where their examples show array-like text.
     */
    public static class OriginCarModel {

        /**
         *车源图片
         */
        @JSONField(name = "img")
        public String imgUrl;

        /**
         * 顶部角标
         */
        @JSONField(name = "imgTopTag")
        public String topTagText;

        /**
         * 顶部角标背景颜色
         */
        @JSONField(name = "tagBackground")
        public String topTagBg;

        /**
         * 车源标题信息
         */
        @JSONField(name = "title")
        public String title;

        /**
         *卖价信息
         */
        @JSONField(name = "priceText")
        public String price;

        /**
         *分成价格描述信息
         */
        @JSONField(name = "priceRelateText")
        public String firstPrice;

        /**
         *车源信息,例如:[\"0 万公里\",\"新车\",\"沈阳\",\"手动挡\"]
         */
        @JSONField(name = "carDesc")
        public String carDesc;


        /**
         * 车源类型0 代表车主车源, 1.是正常车源
         */
        @JSONField(name = "carType")
        public int carType;

        /**
         * 车源市场价信息,例如:["市场价：百万以上","[www.baidu.com]","99"]
         */
        @JSONField(name = "titleTag")
        public String titleTagUrl;
        /**
         * clueId
         */
        @JSONField(name = "clueId")
        public String clueId;
        /**
         *详情页界面
         */
        @JSONField(name = "url")
        public String url;


        /**
         *车源状态
         */
        @JSONField(name = "status")
        public int status;

    }

    /**
     * Paging data for the similar list; page, totalPage and pageSize are ints taken as sent, and
     * similarCars holds the items delivered with this response.
     */
    public static class SimilarCarInfoModel {

        /***
         *当前页码
         */
        @JSONField(name = "page")
        public int page;
        /**
         * 总页数
         */
        @JSONField(name = "totalPage")
        public int totalPage;

        /**
         * 分页大小
         */
        @JSONField(name = "pageSize")
        public int pageSize;


        /***
         * 预售车源信息
         */
        @JSONField(name = "similarity")
        public List<SimilarCarModel> similarCars;
    }

    /**
     * One similar car; key firstPay is bound to firstPrice, and its corner tag and title tag
     * arrive as separate parts below.
     */
    public static class SimilarCarModel {
        /***
         *车源图片
         */
        @JSONField(name = "img")
        public String imgUrl;

        /**
         *车源小标题信息
         */
        @JSONField(name = "subTitle")
        public String subTitle;

        /**
         * 车源标题信息
         */
        @JSONField(name = "title")
        public String title;

        /**
         *车源状态
         */
        @JSONField(name = "status")
        public int status;

        /**
         * 卖价信息
         */
        @JSONField(name = "price")
        public String price;

        /**
         *预签信息
         */
        @JSONField(name = "firstPay")
        public String firstPrice;

        /**
         * 车源信息
         */
        @JSONField(name = "carDesc")
        public String carDesc;

        /**
         * url
         */
        @JSONField(name = "url")
        public String url;
        /**
         * clueId
         */
        @JSONField(name = "clueId")
        public String clueId;

        /**
         * Key tags maps to a single TopTagModel object here, not to a list.
         */
        @JSONField(name = "tags")
        public TopTagModel topTagModel;

        @JSONField(name = "titleTag")
        public String titleTagText;

        /**
         * Background for the title tag text above, kept as the raw string sent.
         */
        @JSONField(name = "titleTagBackground")
        public String titleTagBg;

        /**
         * Corner tag of a similar car, with keys background and title bound to tagBg and tagText.
         */
        public static class TopTagModel {
            /**
             * 角标背景
             */
            @JSONField(name = "background")
            public String tagBg;


            /**
             * 角标文字
             */
            @JSONField(name = "title")
            public String tagText;

        }

    }
}
