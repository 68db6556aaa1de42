/*
 * Turns a Retrofit String response into onSuccess or handleError by parsing a JSON envelope of
 * code, message and data. Envelope codes 1000 and 0 count as success. handleError receives -1 for
 * transport failures, the HTTP status for non-2xx or empty bodies, the server code for other
 * envelope codes, and -2 for text that is not a JSON object. Subclasses supply onSuccess and may
 * override handleError, which does nothing by default.
 */
package com.torsavex.beetle.mp.cbl.face.net;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CustomResponseCallback implements Callback<String> {
    public abstract void onSuccess(JSONObject data, int code, String msg) throws JSONException;
    public void handleError(final int code, final String msg) {}

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        String msg = "网络异常：" + t.getClass().getSimpleName();
        if (!TextUtils.isEmpty(t.getMessage())) {
            msg = msg + " " + t.getMessage();
        }

        handleError(-1, msg);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            handleError(response.code(), "网络异常：http 错误 " + response.code());
            return;
        }

        String jsonStr = response.body();
        if (TextUtils.isEmpty(jsonStr)) {
            handleError(response.code(), "服务器数据返回空");
            return;
        }

        try {
            JSONObject obj = new JSONObject(jsonStr);
            // optInt yields 0 when code is absent or not numeric, so such an envelope is treated
            // as success.
            int code = obj.optInt("code");
            String msg = obj.optString("message");
            JSONObject data = obj.optJSONObject("data");

            if (code == 1000 || code == 0) {
                if (data == null) {
                    data = new JSONObject();
                }

                // A JSONException thrown by onSuccess is caught below and reported as -2 with the
                // raw body.
                onSuccess(data, code, msg);
            } else {
                handleError(code, msg);
            }
        } catch (JSONException e) {
            handleError(-2, "服务器返回数据结构异常：" + jsonStr);
        }
    }
}
