/*
 * Common request body base carrying the payment request serial number.
 */
package com.cylavik.im.paysdk.bean;

import android.support.annotation.Keep;

@Keep
public class BaseReqData {
    public String requestSn;
}
