/*
 * Turns Retrofit's two callbacks into onSuccess and onFail. A response counts as success only when
 * it is successful and its status is exactly 200. Any other response sends its status code and the
 * error body's message to onFail, and a transport failure reaches onFail with code -1.
 */
package com.torsavex.galaxy.spectre.network;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (isApiCallFailed(response)) {
            onFail(getFailCode(response), getFailMessage(response));
        } else {
            onSuccess(response.body());
       }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        onFail(-1, "网络异常：" + t.getClass().getSimpleName() + " " + t.getMessage());
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(int code, String msg);

    private boolean isApiCallFailed(Response<T> response) {
        // A 201 or 204 is still successful for Retrofit, but it goes to onFail here, normally with
        // an empty message because such responses carry no error body.
        return !response.isSuccessful() || 200 != response.code();
    }

    private int getFailCode(Response<T> response) {
        return response.code();
    }

    private String getFailMessage(Response<T> response) {
        if (null != response.errorBody()) {
            String errorString;
            try {
                // string() consumes the error body, so it can be read only once; non-JSON text or
                // a missing message key gives an empty string.
                errorString = response.errorBody().string();
                JSONObject jsonObject = new JSONObject(errorString);
                return jsonObject.optString("message");
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

}
