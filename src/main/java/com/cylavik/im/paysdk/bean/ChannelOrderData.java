/*
 * Response body of createChannelOrder, describing the channel order and its payment URL.
 */
package com.cylavik.im.paysdk.bean;

import android.support.annotation.Keep;

@Keep
public class ChannelOrderData {
    public String appData;
    public String payOrderId;
    public String payMode;
    public String payUrl;
}
