/*
 * Response body of queryPayMode: amount, countdown, product, user name and the selectable payment
 * modes.
 */
package com.cylavik.im.paysdk.bean;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class PayInfoData {
    public long amount; // 金额
    public long excessTime; // 倒计时
    public List<PayModeData> payMode; // 支付方式
    public String product; // 产品
    public String userName; // 用户名
}
