/*
 * One pay option shown to the user, with fold and recommend as int flags and its own actual
 * amount.
 */
package com.torsavex.awesome.pay.sdk.bean;

public class PayModeData {
    // 是否折叠
    public int fold;

    // 支付渠道
    public String payType;

    // 支付方式名称
    public String payDesc;

    public String payUrl;

    // 是否推荐
    public int recommend;

    public String slogan;

    // 实付金额
    public long actualAmount;

    // 是否选中
    public boolean isSelect;

}
