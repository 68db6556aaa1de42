/*
 * Handles the web-page call "logoff" and answers it asynchronously from a UserService request.
 * execute starts requestLoginStayNotice and at once returns an interim "executing" response. Later
 * the observer maps the resource status to a Result: code "0" on status 2, or code "1" plus a
 * message on status -1 or -2. The Result is sent through the callback saved by setCallback.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.Map;

/**
 * 注销
 */
@AutoRegister
@Target
public class ApiLogoff implements NativeApi {
    /**
     * The observer calls this directly, so setCallback has to be called before the request
     * completes.
     */
    @NonNull
    private ResponseCallback callback;

    @Override
    public String getName() {
        return "logoff";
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
        return NativeApi.super.checkParams(paramsStr);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String paramsStr, @Nullable String callerName, @Nullable String referWebUrl, @Nullable Map<String, Object> webExtras) {
        UserService userService = Common.getService(UserService.class);
        // Page parameters are not read, so the request has no input from H5.
        userService.requestLoginStayNotice(new BaseObserver<Resource<Model<UserService.ModelWithOneToast>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<UserService.ModelWithOneToast>> resource) {
                // Only statuses 2, -1 and -2 answer the page; any other status sends nothing.
                switch (resource.status) {
                    case 2:
                        callback.onResponse(Response.success(new Result("0", "")));
                        break;
                    // Failures still go out as Response.success; the outcome is carried in
                    // Result.code, with the server message passed through.
                    case -1:
                        //请求失败
                        callback.onResponse(Response.success(new Result("1", resource.message)));
                        break;
                    // Network errors send a fixed message instead of resource.message.
                    case -2:
                        //网络错误
                        callback.onResponse(Response.success(new Result("1", "网络异常，请检查网络")));
                        break;
                }

            }
        });
        return Response.create(1, "executing", null);
    }

    /**
     * Fully qualified because the network ext Model is already imported under the same simple
     * name.
     */
    public static class Result extends com.torsavex.awesome.hybrid.nativeapi.Model {
        public final String code;
        public final String message;

        public Result(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
