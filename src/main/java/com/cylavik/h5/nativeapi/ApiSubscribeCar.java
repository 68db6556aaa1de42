/*
 * Bridge handler for subscribeCar. It reads clueId from the H5 payload and posts an
 * ApiSubscribeCarEvent carrying that id on the event bus, replying with an empty Model right away.
 * The clue id stays in a field between checkParams and execute.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.common.event.ApiSubscribeCarEvent;

import java.util.Map;

import org.json.JSONObject;

/**
 * 订阅车源
 *
 */
@AutoRegister
@Target
public class ApiSubscribeCar implements NativeApi {

    private String clueId;

    @Override
    public boolean checkParams(String paramsJson) {
        try {
            if (!TextUtils.isEmpty(paramsJson)) {
                JSONObject jsonObject = new JSONObject(paramsJson);
                clueId = jsonObject.optString("clueId");
            }
        } catch (Exception e) {}
        // Valid only with a non-empty clueId. An empty string, bad JSON or a missing key makes
        // optString yield "" or leaves the field unchanged.
        return !TextUtils.isEmpty(clueId);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String nativeApi, @Nullable String paramOrEmpty, @Nullable String paramType, @Nullable Map<String, Object> params) {
        // Success is returned whatever the event's subscribers do, so the reply does not report
        // the result of the subscription itself.
        EventBusService.getInstance().post(new ApiSubscribeCarEvent(clueId));
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "subscribeCar";
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }
}
