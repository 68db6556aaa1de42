package com.cylavik.im.paysdk.data;

/**
 * Fields keep Java defaults until assigned, so an unset status reads as 0.
 */
public class ResultInfo{
    public int status;// 支付结果
    public String desc;//支付结果描述
    public String tradeNo;//交易单号
}
