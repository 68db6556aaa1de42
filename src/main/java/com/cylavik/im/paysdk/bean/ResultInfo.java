/*
 * Order summary handed to pay listeners, whose money holds formatted yuan text.
 */
package com.cylavik.im.paysdk.bean;

import android.support.annotation.Keep;

@Keep
public class ResultInfo {
    public String requestSn;
    public String orderId;
    public String money;
    public String channel;
}
