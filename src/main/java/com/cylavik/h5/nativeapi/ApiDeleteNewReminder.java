/*
 * Handles deleteNewReminder by handing a fresh SubscribeQueryEvent to EventBusService.register and
 * replying with an empty success Model. Params are never read.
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
import com.torsavex.cylavik.bls.common.event.SubscribeQueryEvent;

import java.util.Map;

@AutoRegister
@Target
public class ApiDeleteNewReminder implements NativeApi {

    @Override
    public boolean checkParams(String params) {
        // Every params value, including null or empty, is accepted since nothing is parsed.
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String s, @Nullable String params, @Nullable String action, @Nullable Map<String, Object> map) {

        // A new event object is created per call and carries nothing from the request.
        SubscribeQueryEvent deleteReminderEvent = new SubscribeQueryEvent();
        EventBusService.getInstance().register(deleteReminderEvent);
        // Synchronous empty reply, so the page learns nothing about what handling the event did.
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
        return "deleteNewReminder";
    }
}
