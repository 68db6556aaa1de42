/*
 * Maps the banner JSON keys bg_color, color and content onto three string fields through fastjson
 * JSONField names.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 车源列表页Banner组件
 */
public class BuyListViewBannerModel {

    @JSONField(name = "bg_color")
    public String mBgColor;
    @JSONField(name = "color")
    public String mColor;
    @JSONField(name = "content")
    public String mBannerText;
}
