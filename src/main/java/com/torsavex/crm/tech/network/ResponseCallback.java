/*
 * Retrofit callback that splits every outcome into onSuccess or onFail for subclasses. Transport
 * failures (except cancelled calls), HTTP errors, null bodies and non-zero business codes all pass
 * through doOnFail. doOnFail hands onFail a bracketed "url, code, message" string and posts an
 * InvalidEvent on the default EventBus. HTTP and business failures are also reported to
 * NetBusinessErrorMonitor, but transport and cast failures are not.
 */
package com.torsavex.crm.tech.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.torsavex.crm.tech.network.event.InvalidEvent;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tech.cylavik.component.network.NetBusinessErrorMonitor;
import tech.cylavik.component.network.fastjson.BaseResponse;

public abstract class ResponseCallback<T extends BaseResponse> implements Callback<T> {
    private static final int SUCCESS = 0;
    /**
     * Code reported to onFail when the call failed before any response arrived.
     */
    private static final int DEFAULT_ERROR_CODE = -9527;
    public static final int CAST_ERROR_CODE = -9528;
    public static final String NETWORK_ERROR_TIP = "获取数据失败，请检查网络是否正常";
    public static final String CAST_ERROR_TIP = "解析数据异常，请刷新页面";

    protected abstract void onSuccess(@NonNull T response);

    protected abstract void onFail(int code, @NonNull String errorMsg);

    private void doOnFail(HttpUrl url, int code, String msg) {
        onFail(code, "[url=" + url.encodedPath()
                + ", code=" + code
                + ", message=" + msg + "]");
        // Posted for every failure, network errors included, so subscribers must filter by code,
        // for example InvalidEvent.CODE_INVALID_TOKEN.
        InvalidEvent invalidEvent = new InvalidEvent(code, msg);
        EventBus.getDefault().post(invalidEvent);
    }

    private void handelNetBusinessError(@NonNull Call<T> call, @NonNull Response<T> response) {
        BaseResponse baseResponse = response.body();
        // These starting values survive only when the HTTP status is successful but the body is
        // null.
        int errorCode = -100;
        String errorMsg = "body is null";
        if (!response.isSuccessful()) {
            errorCode = response.code();
            errorMsg = "response error";
        } else {
            if (baseResponse != null) {
                errorCode = baseResponse.code;
                errorMsg = baseResponse.message;
            }
        }
        String bodyStr = "";
        if (baseResponse != null) {
            bodyStr = baseResponse.toString();
        }
        NetBusinessErrorMonitor.callListener(call.request(), bodyStr, errorCode, errorMsg);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call != null && call.isCanceled()) {
            // 主动取消的调用不算作错误
            return;
        }
        // A throwable with a null or empty message is shown as the network tip instead.
        String msg = TextUtils.isEmpty(t.getMessage()) ? NETWORK_ERROR_TIP : t.getMessage();
        doOnFail(call.request().url(), DEFAULT_ERROR_CODE, msg);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful() || response.body() == null) {
            // onFail receives the HTTP status and reason phrase here, even when the status is 200
            // and only the body is missing.
            doOnFail(call.request().url(), response.code(), response.message());
            handelNetBusinessError(call, response);
        } else if (response.body().code != SUCCESS) {
            // The HTTP call succeeded, but the server's own code is non-zero.
            doOnFail(call.request().url(), response.body().code, response.body().message);
            handelNetBusinessError(call, response);
        } else {
            BaseResponse baseResponse = response.body();
            try {
                // The cast to T is unchecked, so a type mismatch only shows up as a
                // ClassCastException inside the onSuccess call; any ClassCastException from there
                // is reported with CAST_ERROR_CODE.
                onSuccess((T) baseResponse);
            } catch (ClassCastException e) {
                doOnFail(call.request().url(), CAST_ERROR_CODE, CAST_ERROR_TIP);
            }
        }
    }
}
