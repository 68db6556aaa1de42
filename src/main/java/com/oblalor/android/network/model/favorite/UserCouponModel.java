/*
 * Maps a user's coupon summary: a description, an icon, a button label and URL, a popup title, and
 * the individual coupons from "list" as CouponItemModel entries.
 */
package com.oblalor.android.network.model.favorite;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserCouponModel {

    //券的标题
    @JSONField(name = "desc")
    public String content;

    //券的图片
    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "buttonName")
    public String btnText;

    //点击跳转url
    @JSONField(name = "buttonUrl")
    public String btnUrl;

    //使用规则气泡标题
    @JSONField(name = "popUpTitle")
    public String popTitle;

    @JSONField(name = "list")
    public List<CouponItemModel> couponList;
}
