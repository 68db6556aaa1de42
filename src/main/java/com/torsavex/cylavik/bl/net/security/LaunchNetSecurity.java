/*
 * Exposes the "wClientGetAuthResult" call to hybrid web pages. checkParams pulls bizSeq out of the
 * JSON params and accepts the call only when bizSeq is non-empty. execute then passes bizSeq in a
 * Bundle to the "/net/security/launch" service and returns at once. Call order matters, since
 * execute reads the bizSeq that checkParams last stored on this instance.
 */
package com.torsavex.cylavik.bl.net.security;

import android.content.Context;
import android.os.Bundle;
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
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@AutoRegister
@Target
public class LaunchNetSecurity implements NativeApi {

    /**
     * Written by checkParams and read by execute, so it holds whatever the most recent check
     * stored.
     */
    private String bizSeq;

    @Override
    public String getName() {
        return "wClientGetAuthResult";
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }

    @Override
    public boolean checkParams(String params) {
        try {

            JSONObject jsonObject = new JSONObject(params);
            // optString gives an empty string when the key is missing, which makes the check below
            // return false.
            bizSeq = jsonObject.optString("bizSeq");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return !TextUtils.isEmpty(bizSeq);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String callbackId, @Nullable String paramJson, @Nullable String source, @Nullable Map<String, Object> extras) {

        Bundle bundle = new Bundle();
        bundle.putString("bizSeq", bizSeq);
        Common.getService(OpenAPIService.class).invokeService("/net/security/launch", bundle);
        // This response only says the flow has started; the authorisation outcome is not part of
        // it.
        return Response.build(1, "executing", null);
    }

    public static class Result extends Model {
        public String result;

        public Result(String result) {
            this.result = result;
        }
    }
}
