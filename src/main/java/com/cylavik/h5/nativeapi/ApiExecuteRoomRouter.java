/*
 * Opens a page for a url the web page supplies. checkParams pulls url from the JSON params, and
 * execute passes it with the caller's context to OpenAPIService.openPage, then replies with an
 * empty success.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.Map;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiExecuteRoomRouter implements NativeApi {

    /**
     * Shared between checkParams and execute; it stays null until a parse succeeds and keeps its
     * last value when later JSON is malformed.
     */
    private String url;

    @Override
    public boolean checkParams(String params) {
        if (TextUtils.isEmpty(params)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            // A missing url key yields an empty string, per org.json optString.
            url = jsonObject.optString("url");
        } catch (Exception e) {
        }
        // Only empty params are rejected; malformed JSON still returns true.
        return true;
    }

    @Override
    public Response execute(
            Context context,
            @NonNull IWebProxy webProxy,
            String s,
            @Nullable String params,
            @Nullable String action,
            @Nullable Map<String, Object> map
    ) {
        Common.getService(OpenAPIService.class).openPage(context, url);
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
        return "executeRoomRouter";
    }
}
