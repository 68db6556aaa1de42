/*
 * Channel order reply: the order id, app data and pay mode strings.
 */
package com.cylavik.im.paysdk.model.bean;

public class ChannelOrderData{
    /** 支付流水号 */
    public String payOrderId;
    /** appData*/
    public String appData;
    /** PayMode */
    public String payMode;
}
