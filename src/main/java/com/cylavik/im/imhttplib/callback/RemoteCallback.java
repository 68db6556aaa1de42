/*
 * Turns a Retrofit result into at most one call on the wrapped RemoteApiCallback. The checks run
 * in order: no listener, no response, an HTTP error status, an empty body, then the envelope's own
 * code. Each check returns early, so later checks only see results that passed the earlier ones.
 */
package com.cylavik.im.imhttplib.callback;

import com.cylavik.im.httplib.util.HttpConstants;
import com.cylavik.im.imhttplib.response.RemoteResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that unwraps the reply envelope: code 0 delivers data, any other code the
 * code and message; transport failures report HttpConstants' codes.
 */
public class RemoteCallback<T> implements Callback<RemoteResponse<T>> {

    /**
     * May be null; then both Retrofit callbacks drop every result without reporting anything.
     */
    private final RemoteApiCallback<T> callback;

    public RemoteCallback(RemoteApiCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<RemoteResponse<T>> call, Response<RemoteResponse<T>> response) {
        if (callback == null) {
            return;
        }
        if (response == null) {
            callback.onFailure(HttpConstants.ErrorCode.HTTP_RESPONSE_NULL_ERROR, HttpConstants.ErrorMessage.RESPONSE_NULL_ERROR);
            return;
        }
        // A non-2xx status reports the HTTP code itself, e.g. 404 with its reason phrase, so HTTP
        // codes and envelope codes reach the same onFailure.
        if (!response.isSuccessful()) {
            callback.onFailure(response.code(), response.message());
            return;
        }
        RemoteResponse<T> body = response.body();
        if (body == null) {
            callback.onFailure(HttpConstants.ErrorCode.HTTP_RESPONSE_BODY_NULL_ERROR, HttpConstants.ErrorMessage.RESPONSE_BODY_NULL_ERROR);
        } else if (body.isOK()) {
            callback.onSuccess(body.getData());
        } else {
            callback.onFailure(body.getCode(), body.getMessage());
        }
    }

    @Override
    public void onFailure(Call<RemoteResponse<T>> call, Throwable t) {
        // The Throwable is not passed on; every transport failure arrives as the same fixed code
        // and message.
        if (callback != null) {
            callback.onFailure(HttpConstants.ErrorCode.HTTP_REQUEST_EXECUTE_ERROR, HttpConstants.ErrorMessage.REQUEST_EXECUTE_ERROR);
        }
    }
}
