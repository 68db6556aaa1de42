/*
 * Request body posted by getchannelOrder to create a channel order; it inherits requestSn and adds
 * device, terminal and client details.
 */
package com.cylavik.im.paysdk.paybase.model.bean;

public class ChannelOrderReqData extends BaseReqData {
    public String deviceInfo;   //设备标识
    public int paymentType;        //支付方式：微信-8、支付宝-51、pos-36
    public String spbillCreateIp;   //终端IP
    public String openId;
    public String version;          //版本号（客户端版本号）
    public String operator;         //操作人员
}
