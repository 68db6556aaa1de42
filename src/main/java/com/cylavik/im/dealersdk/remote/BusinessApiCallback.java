/*
 * Default RemoteApiCallback: success does nothing and failure is logged as a warning, so
 * subclasses override only the cases they need.
 */
package com.cylavik.im.dealersdk.remote;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.tencent.mars.xlog.Log;

public class BusinessApiCallback<T> implements RemoteApiCallback<T> {

    private static final String TAG = "BusinessApiCallback";
    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // The two-argument failure forwards to the three-argument form with isAuthFaild set to
        // true.
        onFailure(errorCode, errorMsg, true);
    }

    public void onFailure(int errorCode, String errorMsg, boolean isAuthFaild) {
        Log.w(TAG, "errorCode: %d, errorMsg: %s", errorCode, errorMsg);
    }
}
