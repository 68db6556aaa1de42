/*
 * Coupon entry parsed from JSON with a name, a description and an integer status, which stays 0
 * when its key is missing.
 */
package com.cylavik.detail.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DetailCouponModel {
    @JSONField(name = "name")
    public String mName;
    @JSONField(name = "desc")
    public String mDesc;
    @JSONField(name = "status")
    public int mStatus;
}
