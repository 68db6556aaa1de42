/*
 * Same shape as GZApiCallBack: restates both RemoteApiCallback methods, so implementations are
 * RemoteApiCallback<T>.
 */
package com.cylavik.im.imsdk.callback.live;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;

public interface GZLiveApiCallBack<T> extends RemoteApiCallback<T> {

    @Override
    void onSuccess(T res);

    @Override
    void onFailure(int i, String s);

}
