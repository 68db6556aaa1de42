/*
 * Success delivers one long value; failure delivers an error code and message.
 */
package com.cylavik.im.imsdk.callback;

/**
 * 鉴权SDK 的Callback
 */
public interface GZAuthCallBack {

    void onSuccess(long longValue);

    void onFail(int errorCode, String errorMsg);

}
