/*
 * Holds one coupon entry read from JSON with renamed keys: title, viceTitle, quota, expireTime,
 * usage, buttonName and jumpUrl fill name through url, all as strings.
 */
package com.oblalor.android.network.model.favorite;

import com.alibaba.fastjson.annotation.JSONField;

public class CouponItemModel {
    @JSONField(name = "title")
    public String name;

    @JSONField(name = "viceTitle")
    public String desc;

    @JSONField(name = "quota")
    public String price;

    @JSONField(name = "expireTime")
    public String limit;

    @JSONField(name = "usage")
    public String ruleDetail;

    @JSONField(name = "buttonName")
    public String ruleBtn;

    @JSONField(name = "jumpUrl")
    public String url;

    /**
     * isLast and unFold carry no JSON rename and start as false.
     */
    public boolean isLast;
    public boolean unFold;
}
