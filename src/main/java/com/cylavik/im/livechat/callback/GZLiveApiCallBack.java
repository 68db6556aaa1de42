package com.cylavik.im.livechat.callback;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;

/**
 * Narrows RemoteApiCallback so live chat API callers implement the same success and failure pair.
 */
public interface GZLiveApiCallBack<T> extends RemoteApiCallback<T> {
    /**
     * 请求成功
     */
    @Override
    void onSuccess(T result);

    /**
     * 请求失败
     * @param code 错误码
     * @param msg 错误信息
     */
    @Override
    void onFailure(int code,String msg);
}
