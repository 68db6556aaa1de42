/*
 * Reception card: cardData holds the detail, with appId, businessId and contentType beside it. The
 * detail keeps parallel seller and buyer variants of the switch tab, top banner, button list and
 * question list, plus userType and cardTitle. Button and question entries have no JSONField and
 * bind by their field names.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 看车前接待卡片
 */
public class ImCardSaleReceptionModel {
    /**
     * The JSON key cardData maps to imSaleCardDetailModel. The field stays null when the key is
     * missing.
     */
    @JSONField(name = "cardData")
    public ImSaleCardDetailModel imSaleCardDetailModel;

    @JSONField(name = "appId")
    public String appId;

    @JSONField(name = "businessId")
    public String businessId;

    @JSONField(name = "contentType")
    public String contentType;

    /**
     * Each seller field has a buyer twin. userType is a plain string, and nothing here picks one
     * side.
     */
    public static class ImSaleCardDetailModel {

        @JSONField(name = "userType")
        public String userType;

        // 卖家顶部切换卡片TAB
        @JSONField(name = "exchange_to_seller")
        public String exchange_to_seller;

        // 买家顶部切换卡片TAB
        @JSONField(name = "exchange_to_buyer")
        public String exchange_to_buyer;

        // 标题
        @JSONField(name = "cardTitle")
        public String cardTitle;

        // 卖家 顶部标题
        @JSONField(name = "seller_topBanner")
        public String seller_topBanner;

        // 买家 顶部标题
        @JSONField(name = "buyer_topBanner")
        public String buyer_topBanner;

        // 买家接待卡片列表
        @JSONField(name = "buyer_buttons")
        public List<ImSaleCardButtonModel> mBuyerButtons;

        // 卖家接待卡片列表
        @JSONField(name = "seller_buttons")
        public List<ImSaleCardButtonModel> mSellerButtons;

        // 卖家接待卡片问答列表
        @JSONField(name = "qa_seller")
        public List<ImSaleCardQuestionModel> mSellerQuestions;

        // 买家接待卡片问答列表
        @JSONField(name = "qa_buyer")
        public List<ImSaleCardQuestionModel> mBuyerQuestions;
    }

    /**
     * 接待卡片标签数据
     */
    public static class ImSaleCardButtonModel {

        // 标签名
        public String name;

        // 标签icon信息
        public String icon;

        // 标签跳转链接
        public String link;

        // 标签颜色信息
        public String bgcolor;

    }


    /**
     * 接待卡片问答数据
     */
    public static class ImSaleCardQuestionModel {
        // 问题
        public String content;
    }
}
