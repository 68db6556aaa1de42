/*
 * One selectable payment option inside PayInfoData.payMode, with display text, folding and
 * recommendation flags, and the actual amount.
 */
package com.cylavik.im.paysdk.bean;

import android.support.annotation.Keep;

@Keep
public class PayModeData {
    public boolean isSelect;  // 是否选中
    public String payType;
    public String payDesc; // 支付展示信息
    public int fold; // 是否默认折叠
    public String slogan; // 支付信息
    public long actualAmount; // 实际支付金额
    public String payUrl;
    public int recommend; // 是否推荐
}
