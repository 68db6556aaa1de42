package com.chinaums.mposplugin;

import android.content.Context;

import com.chinaums.mposplugin.net.base.BaseResponse;

/**
 * Result of a request a page sends (see NetworkCallback).
 */
public abstract class RequestCallback extends NetworkCallback {

    /** Logs the failure; pages override it to tell the user. */
    @Override
    public void onError(Context context, String errorCode, String errorMessage, BaseResponse response) {
        DebugLog.warn("request failed: " + errorCode + " " + errorMessage);
    }
}
