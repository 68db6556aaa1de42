/*
 * One coupon in UserCouponModel's list, with JSON keys renamed onto fields, for example quota to
 * price and expireTime to limit.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 优惠券数据结构
 */
public class CouponItemModel {
    @JSONField(name = "quota")
    public String price;
    @JSONField(name = "title")
    public String name;
    @JSONField(name = "viceTitle")
    public String desc;
    @JSONField(name = "expireTime")
    public String limit;
    @JSONField(name = "buttonName")
    public String ruleBtn;
    @JSONField(name = "jumpUrl")
    public String url;
    @JSONField(name = "usage")
    public String ruleDetail;
    /**
     * isLast and unFold have no alias and default to false.
     */
    public boolean isLast;

    // 是否展开
    public boolean unFold;
}
