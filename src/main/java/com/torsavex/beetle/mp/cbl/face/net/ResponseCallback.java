/*
 * Deprecated callback for responses already converted to a BaseResponse subclass. A call succeeds
 * only when HTTP is 2xx, a body is present and its code is 1000; everything else goes to onError.
 * Transport failures map to -2 for fastjson parse errors, -1 for IOException and -999 otherwise.
 */
package com.torsavex.beetle.mp.cbl.face.net;

import com.alibaba.fastjson.JSONException;
import com.torsavex.awesome.network.RetrieveApi;
import com.torsavex.awesome.network.fastjson.BaseResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public abstract class ResponseCallback<T extends BaseResponse> implements Callback<T> {

    protected abstract void onSuccess(T resp);
    protected abstract void onError(int code, String msg);

    /**
     * Prefers the body code over the HTTP status: a 200 with body code 2001 reports 2001, while a
     * 404, where Retrofit leaves body() null, reports 404.
     */
    private int getCode(Response<T> response) {
        int code = response.code();
        if (response.body() != null) {
            code = response.body().code;
        }

        return code;
    }

    private String buildLogMessage(Call<T> call, Response<T> response) {
        // 请求信息
        String result = "[" + RetrieveApi.buildRequestKey(call.request()) + "]";
        // http 信息
        String httpCodeMessage = "[" + response.code() + "|" + response.message() + "]";
        // 组装 response 信息
        String responseMessage = "";
        if (response.body() != null) {
            // Gives "[key][200|OK]" followed by a carriage return and "<message>" when a body
            // exists; key comes from RetrieveApi.buildRequestKey.
            responseMessage = "\r<" + response.body().message + ">";
        }

        return result + httpCodeMessage + responseMessage;
    }

    private boolean isError(Response<T> response) {
        // Unlike CustomResponseCallback, an envelope code of 0 counts as an error here.
        return !response.isSuccessful() || response.body() == null || 1000 != response.body().code;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof JSONException) {
            onError(-2, "error json：" + t.getClass().getSimpleName() + " " + t.getMessage());
        }else if (t instanceof IOException) {
            onError(-1, "网络异常：" + t.getClass().getSimpleName() + " " + t.getMessage());
        }else {
            onError(-999, t.getClass().getSimpleName() + " " + t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (isError(response)) {
            onError(getCode(response), buildLogMessage(call, response));
        } else {
            onSuccess(response.body());
        }
    }
}
