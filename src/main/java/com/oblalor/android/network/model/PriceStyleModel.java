/*
 * Maps price styling from JSON: tag items with alpha, title and colors, plus upper and lower
 * description texts.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

/**
 * description: 价格正负样式模型
 */
public class PriceStyleModel {

    /**
     * Defaults to Collections.emptyList(), which cannot be modified, so adding to it throws unless
     * the JSON has replaced it first.
     */
    @JSONField(name = "price_tags")
    public List<PriceTagItem> mPriceTagItems = Collections.emptyList(); // 价格条目一些样式的信息

    @JSONField(name = "price_des_upper")
    public String mPriceDesUpper;

    @JSONField(name = "price_des_lower")
    public String mPriceDesLower;

    public static class PriceTagItem {
        @JSONField(name = "alpha")
        public float mAlpha;

        @JSONField(name = "title")
        public String mTitle;

        /**
         * The JSON key contains a hyphen and cannot be a Java name, so the annotation maps it onto
         * this field.
         */
        @JSONField(name = "background-color")
        public String mBackgroundColor;

        @JSONField(name = "color")
        public String mColor;

    }
}
