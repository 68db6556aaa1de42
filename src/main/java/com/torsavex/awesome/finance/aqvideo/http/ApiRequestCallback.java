package com.torsavex.awesome.finance.aqvideo.http;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands the parsed body to onSuccess, and any failure (network error,
 * non-2xx status or empty body) to onFailure as a message.
 */
public abstract class ApiRequestCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(call.request(), response.body());
        } else {
            onFailure(call.request(), "code : " + response.code() + " " + response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure(call.request(), t == null ? "" : String.valueOf(t.getMessage()));
    }

    protected abstract void onFailure(Request request, String message);

    protected abstract void onSuccess(Request request, T responseModel);
}
