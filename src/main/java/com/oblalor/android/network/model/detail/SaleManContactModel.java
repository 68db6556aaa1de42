/*
 * Holds the popup text and the phone number to dial, parsed by fastjson from the "message" and
 * "phone" keys.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class SaleManContactModel {
    @JSONField(name = "message")
    public String message;//弹窗上的文字

    @JSONField(name = "phone")
    public String phone;//拨打电话的号码
}
