/*
 * Holds two texts, one for bargaining and one for price inquiry.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class OnlineModel {
    @JSONField(name = "bargain")
    public String mBargain;

    @JSONField(name = "inquiry_price")
    public String mInquiryPrice;
}
