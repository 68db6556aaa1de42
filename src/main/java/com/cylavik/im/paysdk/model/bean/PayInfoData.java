/*
 * Payment info returned by getPayMode: product, amount, remaining time, available pay modes and
 * cost lines.
 */
package com.cylavik.im.paysdk.model.bean;

import java.util.List;

public class PayInfoData {
    /** 商品名称 */
    public String product;
    /** 金额 */
    public long amount;
    /** 剩余时间 */
    public long excessTime;
    public List<PayModeData> payMode;
    public List<PayDetailData> costDetail;
}
