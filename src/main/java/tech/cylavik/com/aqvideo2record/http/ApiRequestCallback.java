package tech.cylavik.com.aqvideo2record.http;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tech.cylavik.com.aqvideo2record.model.BaseApiModel;

/**
 * Retrofit callback of the recording API: a reply with a body and code 0 is a success, anything
 * else (no body, another code with its message, a transport failure) an error.
 */
public abstract class ApiRequestCallback<T extends BaseApiModel> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() == null) {
            onError(call.request(), "response body is null, http code " + response.code());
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
