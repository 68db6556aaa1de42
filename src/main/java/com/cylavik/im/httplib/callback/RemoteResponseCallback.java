/*
 * Adapts Retrofit's Callback to RemoteApiCallback by sorting each outcome into failure kinds or
 * one success path. A transport failure becomes code -3 and a null response becomes -2. A non-2xx
 * status passes its own HTTP code and message. Only a 2xx response reaches the subclass's
 * onBusinessResponse.
 */
package com.cylavik.im.httplib.callback;

import com.cylavik.im.httplib.util.HttpConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 业务响应回调分发
 */
public abstract class RemoteResponseCallback<K, V> implements Callback<K> {

    protected RemoteApiCallback<V> mCallback;

    public RemoteResponseCallback(RemoteApiCallback<V> callback) {
        mCallback = callback;
    }

    @Override
    public void onFailure(Call<K> call, Throwable t) {
        t.printStackTrace();
        if (mCallback != null) {
            mCallback.onFailure(HttpConstants.ErrorCode.HTTP_REQUEST_EXECUTE_ERROR, HttpConstants.ErrorMessage.REQUEST_EXECUTE_ERROR);
        } else {
            // A missing RemoteApiCallback makes both entry points throw NullPointerException; on
            // the failure path this happens after the stack trace is printed.
            throw new NullPointerException("mCallback == null");
        }
    }

    @Override
    public void onResponse(Call<K> call, Response<K> response) {
        if (mCallback != null) {
            if (response != null) {
                if (response.isSuccessful()) {
                    onBusinessResponse(mCallback, call, response);
                } else {
                    mCallback.onFailure(response.code(), response.message());
                }
            } else {
                mCallback.onFailure(HttpConstants.ErrorCode.HTTP_RESPONSE_NULL_ERROR, HttpConstants.ErrorMessage.RESPONSE_NULL_ERROR);
            }
        } else {
            throw new NullPointerException("mCallback == null");
        }
    }

    /**
     * @Description 业务数据返回处理
     * @param response
     */
    protected abstract void onBusinessResponse(RemoteApiCallback<V> callback, Call<K> call, Response<K> response);
}
