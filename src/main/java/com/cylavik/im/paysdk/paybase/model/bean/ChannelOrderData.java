/*
 * Payload that getchannelOrder returns inside its response envelope.
 */
package com.cylavik.im.paysdk.paybase.model.bean;

public class ChannelOrderData {
    public String payOrderId;
    public String appData;
    public String payMode;   //支付方式：微信-微信扫码  支付宝-支付宝扫码  provider-pos机
}
