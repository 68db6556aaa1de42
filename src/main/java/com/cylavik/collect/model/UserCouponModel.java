/*
 * The user's coupon section: an icon, a description, the coupon list, the button URL and text, and
 * the popup title.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 优惠券信息
 */
public class UserCouponModel {
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "desc")
    public String content;
    @JSONField(name = "list")
    public List<CouponItemModel> couponList;
    @JSONField(name = "buttonUrl")
    public String btnUrl;
    @JSONField(name = "buttonName")
    public String btnText;
    @JSONField(name = "popUpTitle")
    public String popTitle;
}
