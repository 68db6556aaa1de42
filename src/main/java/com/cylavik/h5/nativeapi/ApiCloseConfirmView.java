/*
 * Closes a confirmation view named by the page. checkParams extracts viewId, and execute wraps it
 * in a CloseConfirmViewEvent handed to EventBusService.register, then replies with an empty
 * success Model.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.common.event.CloseConfirmViewEvent;

import java.util.Map;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiCloseConfirmView implements NativeApi {


    /**
     * Package-private and kept across calls, so empty or invalid params leave the previous id, and
     * checkParams then accepts if that id is non-empty.
     */
    String viewId;

    @Override
    public boolean checkParams(String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                viewId = jsonObject.optString("viewId");
            }
        } catch (Exception e) {
            // ignored
        }
        // Parse failures are swallowed; acceptance depends only on viewId ending up non-empty.
        return !TextUtils.isEmpty(viewId);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String s, @Nullable String params, @Nullable String action, @Nullable Map<String, Object> map) {
        CloseConfirmViewEvent event = new CloseConfirmViewEvent(viewId);
        EventBusService.getInstance().register(event);
        // The reply carries no data; the page gets success once the event is handed over.
        return Response.success(new Model());
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        NativeApi.super.setCallback(responseCallback);
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public String getName() {
        return "closeConfirmView";
    }
}
