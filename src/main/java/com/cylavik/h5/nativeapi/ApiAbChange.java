/*
 * Bridge API "abChange": checkParams reads abKey and abValue from the request JSON and accepts the
 * call only when both are non-empty. execute then returns an empty success Model without using
 * either value.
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

import java.util.Map;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiAbChange implements NativeApi {

    /**
     * A key missing from parsed data is stored as "" by optString and fails the check; empty or
     * unparseable data skips assignment, so values from an earlier call remain and can still pass
     * it.
     */
    private String abKey;
    private String abValue;

    @Override
    public boolean checkParams(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                abKey = jsonObject.optString("abKey");
                abValue = jsonObject.optString("abValue");
            }
        } catch (Exception e) {
            // malformed params are ignored
        }
        return !TextUtils.isEmpty(abKey) && !TextUtils.isEmpty(abValue);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "abChange";
    }

    /**
     * isAsync and setCallback both hand this instance to LogUtil2, so the async behaviour is
     * decided there.
     */
    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }
}
