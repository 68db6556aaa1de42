/*
 * Response envelope with an extra msg field; getMessage returns the inherited message, falling
 * back to msg when message is null or empty.
 */
package com.cylavik.im.paysdk.paybase.network;

import android.support.annotation.Keep;
import android.text.TextUtils;

import tech.cylavik.component.network.fastjson.BaseResponse;

@Keep
public class RemoteResponse<T> extends BaseResponse<T> {

    public String msg;

    public String getMessage() {
        return TextUtils.isEmpty(message) ? msg : message;
    }

}
