/*
 * Holds the response after a coupon is received: its button, coupon block and popup, each read
 * from the matching JSON key.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class CouponReceiveModel {
    @JSONField(name = "button")
    public CouponDrawButtonModel mDrawButtonModel;
    @JSONField(name = "coupon")
    public SpecialCouponModel mSpecialCoponModel;
    @JSONField(name = "popup")
    public BetaDetailDrawedModel mPopModel;
}
