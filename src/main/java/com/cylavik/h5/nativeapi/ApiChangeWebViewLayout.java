/*
 * Bridge API "changeWebViewLayout": checkParams parses height, valueType and animationDuration
 * from the request JSON. execute passes them to the ApiChangeWebViewLayoutCallback assigned to the
 * public callback field, if any. execute returns an empty success Model even when no callback is
 * set.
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
public class ApiChangeWebViewLayout implements NativeApi {
    private float height = 0;
    private int valueType = 0;
    private float animationDuration;
    public ApiChangeWebViewLayoutCallback callback;

    @Override
    public boolean checkParams(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                // Parsed in order, and the first failure skips the rest: {"height":"200"} sets
                // height to 200, then parseInt("") throws, so valueType and animationDuration keep
                // earlier values (0 and 0.0 at first).
                height = Float.parseFloat(jsonObject.optString("height"));
                valueType = Integer.parseInt(jsonObject.optString("valueType"));
                animationDuration = Float.parseFloat(jsonObject.optString("animationDuration"));
            }
        } catch (Exception e) {
            // malformed params are ignored
        }
        // Unlike addHalfWebview, a height of 0 passes. A missing height throws before assignment,
        // so such a call also passes while the stored height is still 0 or more.
        return height >= 0;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String uniqueId, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {

        if (callback != null) {
            callback.changeLayout(height, valueType, animationDuration);
        }
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "changeWebViewLayout";
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }


    public interface ApiChangeWebViewLayoutCallback {
        void changeLayout(float height, int valueType, float animationDuration);

    }
}
