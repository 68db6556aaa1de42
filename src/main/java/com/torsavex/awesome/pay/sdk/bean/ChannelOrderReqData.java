/*
 * Channel order request body; openId defaults to an empty string rather than null.
 */
package com.torsavex.awesome.pay.sdk.bean;

public class ChannelOrderReqData extends  BaseReqData{

    public int paymentType;
    public String openId = "";

    public String deviceInfo;

    public String spbillCreateIp;

    public int switchDirectConn;

}
