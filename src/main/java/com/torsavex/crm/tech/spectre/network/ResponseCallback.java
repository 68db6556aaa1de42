/*
 * Adapts Retrofit's Callback into two abstract hooks. onResponse sends status-200 bodies to
 * onSuccess, and every other outcome, including transport errors, goes to onFail with a code and a
 * message.
 */
package com.torsavex.crm.tech.spectre.network;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback <T> implements Callback<T> {

    private int getFailCode(Response<T> response) {
        return response.code();
    }

    /**
     * Reads the "message" field of a JSON error body. A missing body, an unreadable stream or
     * non-JSON text each yield "". The body stream can be read once.
     */
    private String getFailMessage(Response<T> response) {
        if (response.errorBody() == null) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            return jsonObject.optString("message");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only exactly 200 counts as success, so 201 or 204 also go to onFail even though isSuccessful
     * is true.
     */
    private boolean isApiCallFailed(Response<T> response) {
        return !response.isSuccessful() || HttpURLConnection.HTTP_OK != response.code();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Transport failures have no HTTP status, so -1 marks them. The message joins a fixed
        // prefix, the exception's simple class name and its message.
        onFail(-1, "网络异常：" + t.getClass().getSimpleName() + " " + t.getMessage());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (isApiCallFailed(response)) {
            onFail(getFailCode(response), getFailMessage(response));
        } else {
            onSuccess(response.body());
        }
    }

    protected abstract void onFail(int code, String message);

    protected abstract void onSuccess(T bean);

}
