/*
 * Unwraps the RemoteResponse envelope once the HTTP status already counted as successful. When
 * isOK holds, its data goes to onSuccess; otherwise the envelope's own code and message go to
 * onFailure.
 */
package com.cylavik.im.httplib.callback;

import com.cylavik.im.httplib.response.RemoteResponse;
import com.cylavik.im.httplib.util.HttpConstants;

import retrofit2.Call;
import retrofit2.Response;

public class RemoteCallback<T> extends RemoteResponseCallback<RemoteResponse<T>, T> {

    public RemoteCallback(RemoteApiCallback<T> callback) {
        super(callback);
    }

    @Override
    protected void onBusinessResponse(RemoteApiCallback<T> callback, Call<RemoteResponse<T>> response, Response<RemoteResponse<T>> remoteResponse) {
        if (remoteResponse.body() != null) {
            if (remoteResponse.body().isOK()) {
                callback.onSuccess(remoteResponse.body().getData());
            } else {
                callback.onFailure(remoteResponse.body().getCode(), remoteResponse.body().getMessage());
            }
        } else {
            // A successful status with a null body is reported as code -1 with the generic network
            // message.
            callback.onFailure(HttpConstants.ErrorCode.HTTP_RESPONSE_BODY_NULL_ERROR, HttpConstants.ErrorMessage.RESPONSE_BODY_NULL_ERROR);
        }
    }
}
