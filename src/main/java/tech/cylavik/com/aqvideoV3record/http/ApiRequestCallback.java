/*
 * Turns Retrofit callbacks into two outcomes, each passed the originating Request. A missing body
 * gives onError with a fixed message. A body whose code is not 0 gives onError with the server's
 * message. Code 0 gives onSuccess with the body. A transport failure gives onError with the
 * throwable's toString().
 */
package tech.cylavik.com.aqvideoV3record.http;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.cylavik.com.aqvideoV3record.model.BaseApiModel;

public abstract class ApiRequestCallback<T extends BaseApiModel> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() == null) {
            onError(call.request(), "response的body为空");
            return;
        }
        if (response.body().getCode() != 0) {
            onError(call.request(), response.body().getMessage());
        } else {
            onSuccess(call.request(), response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(call.request(), t.toString());
    }

    protected abstract void onSuccess(Request request, T body);

    protected abstract void onError(Request request, String message);
}
