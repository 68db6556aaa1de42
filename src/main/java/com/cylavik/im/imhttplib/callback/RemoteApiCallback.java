package com.cylavik.im.imhttplib.callback;

/**
 * Business-level result sink of the IM http client: one onSuccess or one onFailure per request.
 */
public interface RemoteApiCallback<T> {

    void onSuccess(T data);

    void onFailure(int errorCode, String message);
}
