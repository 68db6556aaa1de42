/*
 * Order response from the cashier: payment URL, gateway, pay mode and channel-specific data.
 */
package com.torsavex.awesome.pay.sdk.bean;

public class ChannelOrderData {
    public String requestSn;

    public String payOrderId;

    public String payUrl;

    public String gateWay;

    // 支付类型
    public String payMode;

    public String appData;

    public String extData;
}
