/*
 * Maps the JSON keys sellerId and qrCode to an int id, which is 0 when absent, and a string.
 */
package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

public class SellerQrCodeModel {
    @JSONField(name = "sellerId")
    public int mSellerId;
    @JSONField(name = "qrCode")
    public String mQrCode;
}
