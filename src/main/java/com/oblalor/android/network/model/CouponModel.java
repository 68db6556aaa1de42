/*
 * Four coupon display strings, each read from a coupon_* JSON key and null when that key is
 * absent.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CouponModel {
    @JSONField(name = "coupon_title")
    public String mCouponTitle;

    @JSONField(name = "coupon_des")
    public String mCouponDes;

    @JSONField(name = "coupon_hint")
    public String mCouponHint;

    @JSONField(name = "coupon_state_title")
    public String mCouponStateTitle;
}
