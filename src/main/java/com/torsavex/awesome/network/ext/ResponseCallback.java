/*
 * Turns a Retrofit callback into onSuccess or onRequestError. Network failures, HTTP errors,
 * missing bodies, non-zero body codes and cast errors all go through handleError, which also posts
 * an InvalidEvent on the default EventBus. Cancelled calls report nothing.
 */
package com.torsavex.awesome.network.ext;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.galaxy.network.event.InvalidEvent;
import com.torsavex.awesome.network.fastjson.BaseResponse;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe Cylavik 回调响应
 */
@SuppressWarnings("unchecked")
public abstract class ResponseCallback<T extends BaseResponse> implements Callback<T> {

  public static final String NETWORK_ERROR_TIP = "获取数据失败，请检查网络是否正常";

  public static final int CAST_ERROR_CODE = -9528;

  public static final String CAST_ERROR_TIP = "解析数据异常，请刷新页面";

  private void handleError(HttpUrl url, int code, String message) {
    // Builds text such as "[url=/user/info, code=500, message=Server Error]" from the encoded path
    // only.
    onRequestError(code, "[url=" + url.encodedPath()
        + ", code=" + code + ", message=" + message + "]");
    EventBus.getDefault().post(new InvalidEvent(code, message));
  }

  @Override
  public void onFailure(Call<T> call, Throwable throwable) {
    if (call != null && call.isCanceled()) {
      return;
    }
    // An empty or null message falls back to the same text as NETWORK_ERROR_TIP.
    String message = TextUtils.isEmpty(throwable.getMessage()) ? "获取数据失败，请检查网络是否正常" : throwable.getMessage();
    // 请求失败的错误码
    handleError(call.request().url(), -9527, message);
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    if (!response.isSuccessful() || response.body() == null) {
      handleError(call.request().url(), response.code(), response.message());
      return;
    }
    // HTTP success alone is not enough: a body whose code is not 0 is reported with its own code
    // and message.
    if (response.body().code != 0) {
      handleError(call.request().url(), response.body().code, response.body().message);
      return;
    }

    Object object = response.body();
    try {
      // The cast is unchecked, so a ClassCastException surfaces inside onSuccess and is reported
      // as CAST_ERROR_CODE.
      onSuccess((T) object);
    } catch (ClassCastException e) {
      handleError(call.request().url(), CAST_ERROR_CODE, CAST_ERROR_TIP);
    }
  }

  protected abstract void onSuccess(@NonNull T response);

  protected abstract void onRequestError(int statusCode, @NonNull String message);
}
