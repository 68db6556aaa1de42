/*
 * Plain fastjson holder for a coupon's icon, title, description, name, time, tracking info and
 * link. couponTime is a long that reads as 0 when absent.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DiscountMode {

    @JSONField(name = "couponIcon")
    public String couponIcon;
    @JSONField(name = "couponTitle")
    public String couponTitle;
    @JSONField(name = "couponDesc")
    public String couponDesc;
    @JSONField(name = "couponTime")
    public long couponTime;
    @JSONField(name = "couponName")
    public String couponName;
    @JSONField(name = "service_tracking_info")
    public String serviceTrackingInfo;
    @JSONField(name = "link")
    public String linkUrl;
}
