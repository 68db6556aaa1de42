/*
 * Request body for createChannelOrder, where openId defaults to an empty string rather than null.
 */
package com.cylavik.im.paysdk.bean;

import android.support.annotation.Keep;

@Keep
public class ChannelOrderReqData extends BaseReqData {
    public String openId = "";
    public String deviceInfo;
    public int paymentType;
    public int switchDirectConn;
}
