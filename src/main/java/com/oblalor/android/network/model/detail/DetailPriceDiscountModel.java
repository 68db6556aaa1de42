/*
 * Maps the discounted-price header. It holds the price text from priceHtml, a top tip, a bottom
 * tip and a background image, plus an integer priceStyle that selects the right-side layout. That
 * right side is either a list of two-line calculator rows or a single image with a link. The field
 * names differ from the JSON keys, so the annotations define the mapping.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DetailPriceDiscountModel {

    /**
     * 价格
     */
    @JSONField(name = "priceHtml")
    public String price;

    /**
     * 描述
     */
    @JSONField(name = "priceTopTip")
    public String priceDesc;

    /**
     * 描述
     */
    @JSONField(name = "priceBottomTip")
    public String subDesc;

    /**
     * 图片url
     */
    @JSONField(name = "priceBgImage")
    public String bgUrl;

    /**
     * 右侧计算器数据
     */
    @JSONField(name = "priceRightTipList")
    public List<PriceCalculateModel> priceCalculateInfo;

    /**
     * 右侧布局信息
     */
    @JSONField(name = "priceStyle")
    public int priceStyle;

    /**
     * Read from priceRightStyle2. It holds the image and link used by that right-side style.
     */
    @JSONField(name = "priceRightStyle2")
    public PriceServiceModel serviceModel;

    public static class PriceServiceModel {
        /**
         * 图片
         */
        @JSONField(name = "priceTipImage")
        public String imgUrl;

        /**
         * 链接
         */
        @JSONField(name = "tipUrl")
        public String link;
    }

    /**
     * One calculator row: line1 maps to desc and line2 maps to content.
     */
    public static class PriceCalculateModel {
        /**
         * 描述
         */
        @JSONField(name = "line1")
        public String desc;

        /**
         * 描述
         */
        @JSONField(name = "line2")
        public String content;

    }

}
