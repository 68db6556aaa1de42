/*
 * Exposes a hybrid native API named notifyHorizontalScrollStart. When a web page calls it, it
 * posts a NotifyHorizontalScrollStartEvent carrying the current wall-clock time on the app event
 * bus and answers with an empty success model. The annotations register it automatically, and
 * async mode, callback handling and parameter checks all defer to the interface defaults.
 */
package com.cylavik.home.nativeapi;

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
import com.torsavex.cylavik.bls.common.event.NotifyHorizontalScrollStartEvent;

import java.util.Map;

/**
 * 通知首页横滑操作开始
 */
@AutoRegister
@Target
public class ApiNotifyHorizontalScrollStart implements NativeApi {
    @Override
    public String getName() {
        return "notifyHorizontalScrollStart";
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        NativeApi.super.setCallback(responseCallback);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String s,
                            @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        // The timestamp is taken at call time, so listeners learn when the web side reported the
        // swipe. None of the string or map arguments are read.
        EventBusService.getInstance().post(new NotifyHorizontalScrollStartEvent(System.currentTimeMillis()));
        return Response.success(new Model());
    }

    @Override
    public boolean checkParams(String s) {
        return NativeApi.super.checkParams(s);
    }
}
