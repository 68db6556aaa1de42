package com.chinaums.mposplugin;

import android.content.Context;

import com.chinaums.mposplugin.net.base.BaseResponse;

/**
 * Result of one plugin server request (NetManager): success with the parsed reply, an error with
 * the error code and text (and the reply when there is one), or a timeout. A callback that does
 * not handle timeouts gets them as an error.
 */
public abstract class NetworkCallback {

    public abstract void onSuccess(Context context, BaseResponse response);

    public abstract void onError(Context context, String errorCode, String errorMessage, BaseResponse response);

    public void onTimeout(Context context) {
        onError(context, null, context.getString(R.string.umsmpospi_tradeTimeOut), null);
    }
}
