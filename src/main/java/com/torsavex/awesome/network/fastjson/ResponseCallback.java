/*
 * Splits Retrofit results for BaseResponse envelopes into onSuccess and onFail. A reply succeeds
 * only if the HTTP status is 2xx, the body parsed and its code is 0. Otherwise onFail gets the
 * body's code, or the HTTP code when there is no body, along with a message naming the endpoint,
 * the HTTP status and the server message. Thrown failures map to -1, -2 or -999.
 */
package com.torsavex.awesome.network.fastjson;

import com.alibaba.fastjson.JSONException;
import com.torsavex.awesome.network.RetrieveApi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T extends BaseResponse> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (isApiCallFailed(response)) {
            // HTTP 200 with body code 1001 reports 1001; HTTP 500 with no body reports 500.
            onFail(getFailCode(response), getFailMessage(call, response));
        } else {
            onSuccess(response.body());
        }
    }

    protected abstract void onSuccess(T data);

    private boolean isApiCallFailed(Response<T> response) {
        return !response.isSuccessful() || response.body() == null || response.body().code != 0;
    }

    private int getFailCode(Response<T> response) {
        int code = response.code();
        if (response.body() != null) {
            code = response.body().code;
        }
        return code;
    }

    private String getFailMessage(Call<T> call, Response<T> response) {
        // The message reads like "[GET-user/{id}][500|Internal Server Error]", followed by
        // "\r<message>" when a body was parsed.
        String ret = "[" + RetrieveApi.buildRequestKey(call.request()) + "]"
                + "[" + response.code() + "|" + response.message() + "]";
        if (response.body() != null) {
            ret += "\r<" + response.body().message + ">";
        }
        return ret;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A fastjson parse error gives -2, any IOException -1, and anything else -999, each with
        // the exception's class name and message.
        if (t instanceof JSONException) {
            onFail(-2, "error json：" + t.getClass().getSimpleName() + " " + t.getMessage());
        } else if (t instanceof IOException) {
            onFail(-1, "网络异常：" + t.getClass().getSimpleName() + " " + t.getMessage());
        } else {
            onFail(-999, t.getClass().getSimpleName() + " " + t.getMessage());
        }
    }

    /**
     * code错误码说明
     * -1：网络异常
     * -2：json数据解析错误
     * -999：其他异常
     */
    protected abstract void onFail(int code, String msg);
}
