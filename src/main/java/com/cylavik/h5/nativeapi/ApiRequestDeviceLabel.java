/*
 * Handles the web-page call "requestDeviceLabel" by setting IGService's channel to "h5_nativeapi"
 * and replying at once with an empty success. Parameter checking and callbacks are left to the
 * NativeApi defaults. No device label is returned to the page.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsal.api.IGService;

import java.util.Map;

/**
 * 请求设备标签
 */
@AutoRegister
@Target
public class ApiRequestDeviceLabel implements NativeApi {

    @Override
    public String getName() {
        return "requestDeviceLabel";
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
     * Ignores all arguments and sets the same fixed channel value on every call.
     */
    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String paramsStr, @Nullable String callerName, @Nullable String referWebUrl, @Nullable Map<String, Object> webExtras) {
        Common.getService(IGService.class).setChannel("h5_nativeapi");
        return Response.success(new Model());
    }
}
