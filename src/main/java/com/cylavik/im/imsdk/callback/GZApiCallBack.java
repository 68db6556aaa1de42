/*
 * Redeclares both RemoteApiCallback methods unchanged, so implementations also serve as
 * RemoteApiCallback<T>.
 */
package com.cylavik.im.imsdk.callback;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;

public interface GZApiCallBack<T> extends RemoteApiCallback<T> {

    @Override
    void onSuccess(T res);

    @Override
    void onFailure(int i, String s);

}
