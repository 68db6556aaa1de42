/*
 * Payload of queryOrder, describing the payment for the order named by requestSn.
 */
package com.cylavik.im.paysdk.paybase.model.bean;

public class PayResultData {
    public String requestSn;     //	客户订单号
    public long amount;          // 实际支付金额--元
    public String memo;          //支付说明--保留
    public String returnUrl;     //支付成功后的跳转页面地址
}
