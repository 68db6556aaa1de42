/*
 * Success passes an untyped Object, so receivers must cast it themselves.
 */
package com.cylavik.im.imsdk.callback;

/**
 * Im 群控的Callback
 */
public interface GZGroupCallBack {

    void onSuccess(Object obj);

    void onFail(int errorCode, String errorMsg);

}
