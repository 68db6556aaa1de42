/*
 * Turns Retrofit callbacks into two outcomes for subclasses: onSuccess with the parsed body, or
 * onFail with a code and message. Transport errors report code -1, and HTTP responses other than
 * 200 report their status and the message field of the JSON error body.
 */
package com.torsavex.awesome.file.upload.spectre.network;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求响应之后统一判断是否是成功的接口响应，是就把响应体传递给子类
 */
public abstract class ResponseCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 2xx status other than 200, such as 201, also goes to onFail with that code.
        if (isApiCallFailed(response)) {
            onFail(getFailCode(response), getFailMessage(response));
            return;
        }

        // 接口调用成功并且 code == 200，那就认为接口调用成功
        onSuccess(response.body());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        onFail(-1, "网络异常：" + t.getClass().getSimpleName() + " " + t.getMessage());
    }

    /**
     * 子类实现监控错误信息的回调处理逻辑
     */
    protected abstract void onFail(int code, String msg);

    private boolean isApiCallFailed(Response<T> response) {
        return !response.isSuccessful() || 200 != response.code();
    }

    private int getFailCode(Response<T> response) {
        return response.code();
    }

    /**
     * Yields "" when there is no error body or it can't be read or isn't JSON; a missing field
     * also gives "" through optString.
     */
    private String getFailMessage(Response<T> response) {
        if (null != response.errorBody()) {
            try {
                String message = response.errorBody().string();
                JSONObject object = new JSONObject(message);
                String msg = object.optString("message");
                return msg;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * 子类实现接口调用成功之后的回调处理逻辑
     */
    protected abstract void onSuccess(T data);
}
