package com.cylavik.liveroom.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 客服商家id和远程二维码
 */

public class SellerQrCodeModel {
    // 客服商家 id
    @JSONField(name = "sellerId")
    public int mSellerId;
    // 二维码地址
    @JSONField(name = "qrCode")
    public String mQrCode;

}
