/*
 * Native API named "h5Ready" that lets a web page tell the app its content is ready. It invokes
 * the optional H5ReadyCallback and returns an empty success model at once. Parameter checking,
 * callback setup and the async flag are delegated to LogUtil2 defaults.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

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

/**
 * H5页面，h5主动通知APP native层页面已就绪。
 */
@Target
@AutoRegister
public class ApiH5Ready implements NativeApi
{

    public interface H5ReadyCallback
    {
        void onReady();
    }

    /**
     * Assigned by the hosting code; if it is left null, the call still succeeds without notifying
     * anyone.
     */
    public H5ReadyCallback callback;

    @Override
    public boolean checkParams(String params)
    {
        return LogUtil2.defaultCheckParams(this, params);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webView, String url, @Nullable String method, @Nullable String params, @Nullable Map<String, Object> originHeaders)
    {
        // Fires synchronously on the calling thread each time the page invokes the API, so
        // repeated calls notify repeatedly.
        if (callback != null)
        {
            callback.onReady();
        }
        return Response.success(new Model());
    }

    @Override
    public void setCallback(ResponseCallback responseCallback)
    {
        LogUtil2.defaultSetCallback(this, responseCallback);
    }

    @Override
    public boolean isAsync()
    {
        return LogUtil2.defaultIsAsync(this);
    }

    @Override
    public String getName()
    {
        return "h5Ready";
    }
}
