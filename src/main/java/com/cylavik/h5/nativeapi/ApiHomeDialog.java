/*
 * Handles the web-page call "homeDialog", which passes text from H5 to native code for the home
 * guide dialog. checkParams stores the whole raw parameter string as the content, without parsing
 * it, and always accepts. execute wraps that content in a WaresServices.GuideDialogEvent, hands it
 * to EventBusService and replies with an empty success.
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
import com.torsavex.cylavik.bls.api.WaresServices;

import java.util.Map;

/**
 * 首页提示弹框功能
 * 从H5拿到文案，传递到原生
 */
@AutoRegister
@Target
public class ApiHomeDialog implements NativeApi {
    private String content;

    @Override
    public String getName() {
        return "homeDialog";
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        NativeApi.super.setCallback(callback);
    }

    /**
     * Accepts any input, including null or empty, so execute may build the event with such
     * content.
     */
    @Override
    public boolean checkParams(String paramsStr) {
        content = paramsStr;
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String paramsStr, @Nullable String callerName, @Nullable String referWebUrl, @Nullable Map<String, Object> webExtras) {
        // Uses the content stored by checkParams, not the paramsStr passed to this method.
        WaresServices.GuideDialogEvent event = new WaresServices.GuideDialogEvent(content);
        EventBusService.getInstance().register(event);
        return Response.success(new Model());
    }
}
