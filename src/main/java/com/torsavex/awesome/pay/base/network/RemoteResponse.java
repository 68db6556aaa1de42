/*
 * Response whose message falls back to the msg field when the inherited message is null or empty.
 */
package com.torsavex.awesome.pay.base.network;

import android.text.TextUtils;

import com.torsavex.awesome.network.fastjson.BaseResponse;

public class RemoteResponse<T> extends BaseResponse<T> {
    
    public String msg;

    public String getMessage() {
        return TextUtils.isEmpty(message) ? msg : message;
    }
}
