/*
 * Handles the web-page call "isH5Dialog" and answers it asynchronously. execute posts an
 * ApiIsH5DialogEvent through EventBusService and at once returns an interim "executing" response.
 * The final answer reaches the page only when sendResult is later called on this same instance. It
 * goes out through the ResponseCallback saved by setCallback.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.common.event.ApiIsH5DialogEvent;

import java.util.Map;

/**
 * 查询H5是否在展示弹框的方法
 */
@AutoRegister
@Target
public class ApiIsH5Dialog implements NativeApi {

    /**
     * Saved by setCallback. sendResult depends on it, so setCallback must run before the answer
     * arrives.
     */
    private ResponseCallback callback;

    @Override
    public String getName() {
        return "isH5Dialog";
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean checkParams(String paramsStr) {
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String paramsStr, @Nullable String callerName, @Nullable String referWebUrl, @Nullable Map<String, Object> webExtras) {
        EventBusService.getInstance().register(new ApiIsH5DialogEvent());
        return Response.create(1, "executing", null);
    }

    /**
     * Sends the final answer, or drops it silently when no callback was set. Example: show=true
     * gives isH5Dialog 1, and show=false gives 0.
     */
    public void sendResult(boolean show) {
        if (callback != null) {
            callback.onResponse(Response.success(new Result(show)));
        }
    }

    public static class Result extends Model {
        public int isH5Dialog;

        public Result(boolean show) {
            isH5Dialog = show ? 1 : 0;
        }
    }
}
