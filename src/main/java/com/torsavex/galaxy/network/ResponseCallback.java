/*
 * Splits Retrofit results into success and failure for calls whose body carries a business code,
 * where 0 means success. Every failure goes through doOnFail, which calls the subclass's onFail
 * and also posts an InvalidEvent on the default EventBus. HTTP failures, empty bodies and non-zero
 * business codes are also reported to NetworkMonitorListener; transport failures and cast errors
 * are not.
 */
package com.torsavex.galaxy.network;

import android.text.TextUtils;

import com.torsavex.galaxy.network.event.InvalidEvent;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.cylavik.component.network.fastjson.BaseResponse;

public abstract class ResponseCallback<T extends BaseResponse> implements Callback<T> {

    private static final int SUCCESS = 0;
    private static final int DEFAULT_ERROR_CODE = -9527;

    public static final int CAST_ERROR_CODE = -9528;
    public static final String CAST_ERROR_TIP = "解析数据异常，请刷新页面";
    public static final String NETWORK_ERROR_TIP = "获取数据失败，请检查网络是否正常";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit leaves the body null for non-2xx responses, so this branch covers both HTTP
        // errors and successful responses with no body.
        if (!response.isSuccessful() || response.body() == null) {
            //HTTP 通信失败或响应体为空
            doOnFail(call.request().url(), response.code(), response.message());
            handelNetBusinessError(call, response);
            return;
        }

        if (response.body().code != SUCCESS) {
            //业务错误码，0为成功
            doOnFail(call.request().url(), response.body().code, response.body().message);
            handelNetBusinessError(call, response);
            return;
        }

        T body = response.body();

        try {
            // A ClassCastException thrown inside onSuccess, for example from a body of the wrong
            // generic type, becomes a CAST_ERROR_CODE failure instead of crashing the callback.
            onSuccess(body);
        } catch (ClassCastException e) {
            doOnFail(call.request().url(), CAST_ERROR_CODE, CAST_ERROR_TIP);

        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        //网络请求被取消则不处理 error
        if (call != null && call.isCanceled()) {
            return;
        }
        String errorTip = NETWORK_ERROR_TIP;
        String message = t.getMessage();
        if (!TextUtils.isEmpty(message)) {
            // Prefers the throwable's own message and falls back to the generic network tip only
            // when that message is null or empty.
            errorTip = t.getMessage();
        }

        doOnFail(call.request().url(), DEFAULT_ERROR_CODE, errorTip);
    }

    private void doOnFail(HttpUrl url, int code, String message) {
        // The subclass gets a formatted tip such as "[url=/api/order, code=500, message=Server
        // Error]", while the event carries the raw code and message.
        onFail(code, "[url=" + url.encodedPath() + ", code=" + code + ", message=" + message + "]");

        EventBus.getDefault().post(new InvalidEvent(code, message));
    }

    protected abstract void onSuccess(T response);

    protected abstract void onFail(int code, String errorTip);

    /**
     * 处理网络业务请求错误
     */
    private void handelNetBusinessError(Call<T> call, Response<T> response) {
        // These defaults remain only when HTTP succeeded but the body is null, which reports code
        // -100 with "body is null". An HTTP error reports the status code, and a business error
        // reports the body's code and message.
        int errorCode = -100;
        String errorMsg = "body is null";
        String respBody = "";
        T body = response.body();
        if (!response.isSuccessful()) {
            errorCode = response.code();
            errorMsg = "response error";
        } else if (body != null) {
            errorCode = body.code;
            errorMsg = body.message;
        }
        if (body != null) {
            respBody = body.toString();
        }
        NetworkMonitorListener.monitorError(call.request(), respBody, errorCode, errorMsg);
    }

}
