package com.cylavik.im.imhttplib.callback;

import com.cylavik.im.httplib.callback.RemoteResponseCallback;
import com.cylavik.im.httplib.util.HttpConstants;
import com.cylavik.im.imhttplib.response.RemoteResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retrofit callback that unwraps the reply envelope: code 0 delivers data, any other code the
 * code and message.
 */
public class RemoteCallback<T> extends RemoteResponseCallback<RemoteResponse<T>, T> {

    public RemoteCallback(RemoteApiCallback<T> callback) {
        super(callback);
    }

    @Override
    protected void onBusinessResponse(com.cylavik.im.httplib.callback.RemoteApiCallback<T> callback,
                                      Call<RemoteResponse<T>> call, Response<RemoteResponse<T>> response) {
        RemoteResponse<T> body = response.body();
        if (body == null) {
            callback.onFailure(HttpConstants.ErrorCode.HTTP_RESPONSE_BODY_NULL_ERROR, HttpConstants.ErrorMessage.RESPONSE_BODY_NULL_ERROR);
        } else if (body.isOK()) {
            callback.onSuccess(body.getData());
        } else {
            callback.onFailure(body.getCode(), body.getMessage());
        }
    }
}
