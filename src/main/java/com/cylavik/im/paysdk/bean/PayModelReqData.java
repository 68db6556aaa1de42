/*
 * Request body for queryPayMode that adds terminal type and SDK version.
 */
package com.cylavik.im.paysdk.bean;

import android.support.annotation.Keep;

@Keep
public class PayModelReqData extends BaseReqData {
    public String terminalType;
    public String sdkVersion;
}
