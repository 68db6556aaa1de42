/*
 * Request body for creating a channel order; it inherits requestSn and adds payment type, version,
 * client IP, open id, device and operator fields.
 */
package com.cylavik.im.paysdk.model.bean;

/**
 * 网络请求
 */
public class ChannelOrderReqData extends BaseReqData {
    /** 交易类别 */
    public int paymentType;
    public String version;
    /** spbillCreateIp */
    public String spbillCreateIp;
    public String openId;
    /** deviceInfo*/
    public String deviceInfo;
    /** operator*/
    public String operator;
}
