/*
 * Models an IM reception card: card identifiers at the top level, a cardContent string that
 * carries JSON of its own, and a parsed cardData object. Inside cardData, seller and buyer data
 * sit in parallel fields (banner, quick questions, buttons, exchange text) rather than in one list
 * with a side marker. Quick questions and buttons are small nested classes that fastjson fills by
 * field name.
 */
package com.oblalor.android.network.model.im;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * IM 接待
 */
public class ImCardSaleReceptionModel {

    /**
     * 卡片名称
     */
    @JSONField(name = "cardName")
    public String cardName;

    /**
     * 接待的具体JSONString 数据
     */
    @JSONField(name = "cardContent")
    public String cardContent;

    /**
     * The identifier fields mirror the top-level fields of AppraiseCardContent, bound from the
     * same keys.
     */
    @JSONField(name = "contentType")
    public String contentType;
    @JSONField(name = "customCardType")
    public String customCardType;
    @JSONField(name = "cardCode")
    public String cardCode;
    @JSONField(name = "businessId")
    public String businessId;
    @JSONField(name = "businessLineId")
    public String businessLineId;
    @JSONField(name = "appId")
    public String appId;

    /**
     * Bound from cardData, the key AppraiseCardContent uses for its own payload, but parsed here
     * as ImSaleCardDetailModel; it is separate from the raw cardContent string, which a caller
     * must parse on its own.
     */
    @JSONField(name = "cardData")
    public ImSaleCardDetailModel imSaleCardDetailModel;

    public static class ImSaleCardDetailModel {

        /**
         * 接待类型 1：卖家 2：买家
         */
        @JSONField(name = "userType")
        public String userType;

        /**
         * 卖家广告位
         */
        @JSONField(name = "seller_topBanner")
        public String seller_topBanner;

        /**
         * 买家广告位
         */
        @JSONField(name = "buyer_topBanner")
        public String buyer_topBanner;

        /**
         * 卖家快捷问题
         */
        @JSONField(name = "qa_seller")
        public List<ImSaleCardQuestionModel> mSellerQuestions;

        /**
         * 买家快捷问题
         */
        @JSONField(name = "qa_buyer")
        public List<ImSaleCardQuestionModel> mBuyerQuestions;

        /**
         * 卖家按钮
         */
        @JSONField(name = "seller_buttons")
        public List<ImSaleCardButtonModel> mSellerButtons;

        /**
         * 买家按钮
         */
        @JSONField(name = "buyer_buttons")
        public List<ImSaleCardButtonModel> mBuyerButtons;

        /**
         * 验车与我不符点击的卡片名
         */
        @JSONField(name = "cardTitle")
        public String cardTitle;

        /**
         * 置换成功
         */
        @JSONField(name = "exchange_to_seller")
        public String exchange_to_seller;

        /**
         * 置换成功卖家
         */
        @JSONField(name = "exchange_to_buyer")
        public String exchange_to_buyer;
    }

    /**
     * 快捷文字按钮
     */
    public static class ImSaleCardQuestionModel {

        public int questionType;

        public int questionId;

        public String content;
    }

    /**
     * 个人中心等按钮
     */
    public static class ImSaleCardButtonModel {

        /**
         * All four button fields are strings matched to keys of the same name; bgcolor stays as
         * text and is not turned into a color here.
         */
        public String name;

        public String icon;

        public String link;

        public String bgcolor;
    }
}
