/*
 * Describes a finance car-list card, holding its style strings, a button, a link and a list of
 * cars, each with price-plan text and tracking info, all bound by fastjson. As a CardInfoModel,
 * the card turns itself into a CarModel that carries this same object on financeCardInfo.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class FinanceCarListInfoModel extends CardInfoModel {
    /**
     * 标题主图标
     */
    @JSONField(name = "titleIcon")
    public String titleIcon;
    /**
     * 卡片背景
     */
    @JSONField(name = "background")
    public String backgroundImage;

    /**
     * 卡片背景颜色
     */
    @JSONField(name = "backgroundColor")
    public String backgroundColor;

    /**
     * Width and height arrive as strings, so any numeric use needs parsing by the reader.
     */
    @JSONField(name = "backgroundHeight")
    public String backgroundHeight;

    @JSONField(name = "backgroundWidth")
    public String backgroundWidth;

    /**
     * 卡片背景描边颜色
     */
    @JSONField(name = "backgroundStrokeColor")
    public String backgroundStrokeColor;

    /**
     * 金融车源列表
     */
    @JSONField(name = "carList")
    public List<FinanceCarItemModel> carList;

    /**
     * 副标题
     */
    @JSONField(name = "subTitle")
    public String subTitle;
    /**
     * 副标题背景色
     */
    @JSONField(name = "subTitleColor")
    public String subTitleColor;

    /**
     * 副标题背景描边颜色
     */
    @JSONField(name = "subTitleStrokeColor")
    public String subTitleStrokeColor;

    /**
     * 按钮文字
     */
    @JSONField(name = "rightText")
    public String rightText;

    /**
     * 按钮文字颜色
     */
    @JSONField(name = "rightTextColor")
    public String rightTextColor;

    /**
     * 按钮箭头
     */
    @JSONField(name = "rightIcon")
    public String rightIcon;

    /**
     * 点击跳转链接
     */
    @JSONField(name = "link")
    public String link;


    /**
     * Wraps this instance instead of copying its fields, so later changes to it show through
     * carModel.financeCardInfo. It writes type 209, while KeywordModel writes 210 and 211, so each
     * card kind has its own value.
     */
    @Override
    public CarModel transformToCarModel() {
        CarModel carModel = new CarModel();
        carModel.financeCardInfo = this;
        carModel.carType = 209;
        return carModel;
    }

    /**
     * Serializable, so a car item can travel through Java serialization, and every field is a
     * String that stays null when its key is absent.
     */
    public static class FinanceCarItemModel implements Serializable {
        /**
         * 车源id
         */
        @JSONField(name = "carId")
        public String carId;

        /**
         * 车源详情url
         */
        @JSONField(name = "url")
        public String url;

        /**
         * 图片url
         */
        @JSONField(name = "thumbImg")
        public String thumbImg;

        /**
         * 标题
         */
        @JSONField(name = "title")
        public String title;

        /**
         * 首付的方案标题 如 全款|首付
         */
        @JSONField(name = "firstPayTitle")
        public String firstPayTitle;

        /**
         * 首付高亮数字值
         */
        @JSONField(name = "firstPayValue")
        public String firstPayValue;

        /**
         * 首付高亮单位
         */
        @JSONField(name = "firstPayUnit")
        public String firstPayUnit;

        /**
         * 埋点信息
         */
        @JSONField(name = "service_tracking_info")
        public String serviceTrackingInfo;

    }
}
