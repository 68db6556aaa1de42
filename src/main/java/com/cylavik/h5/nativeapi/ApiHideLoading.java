/*
 * Handles the web-page call "hideloading" by forwarding it to an optional native listener, so the
 * host screen can hide its loading indicator. The page gets an empty success whether or not a
 * listener is set.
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

import java.util.Map;

/**
 * 隐藏Loading
 */
@AutoRegister
@Target
public class ApiHideLoading implements NativeApi {

    @Override
    public String getName() {
        return "hideloading";
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        NativeApi.super.setCallback(callback);
    }

    @Override
    public boolean checkParams(String paramsStr) {
        return NativeApi.super.checkParams(paramsStr);
    }

    /**
     * Reads the public callback field at call time and ignores all parameters.
     */
    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String paramsStr, @Nullable String callerName, @Nullable String referWebUrl, @Nullable Map<String, Object> webExtras) {
        if (callback != null) {
            callback.onHideLoading();
        }
        return Response.success(new Model());
    }

    /**
     * Set by the host screen. When it is null, the call does nothing beyond replying success. It
     * is separate from the ResponseCallback passed through setCallback, which is left to the
     * interface default.
     */
    public ApiHideLoadingCallback callback;

    public interface ApiHideLoadingCallback {
        void onHideLoading();
    }

}
