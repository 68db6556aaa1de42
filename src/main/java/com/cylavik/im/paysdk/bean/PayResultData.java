/*
 * Response body of queryPayResult that echoes back the request serial number.
 */
package com.cylavik.im.paysdk.bean;

import android.support.annotation.Keep;

@Keep
public class PayResultData {
    public String requestSn;
}
