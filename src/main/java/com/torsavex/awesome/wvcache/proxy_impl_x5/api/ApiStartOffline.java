/*
 * Handles the bridge call "offlineStart" by calling setEnabled(false) on the cache proxy, the
 * opposite value to the one runOfflineTaskImmediately passes. Any parameter passes checkParams. A
 * null context or a missing proxy skips the call, and every path replies with an empty success
 * Model.
 */
package com.torsavex.awesome.wvcache.proxy_impl_x5.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.wvcache.proxy.WvCacheProxyImplHolder;

import java.util.Map;

@AutoRegister
@Target
public class ApiStartOffline implements NativeApi {
    @Override
    public boolean checkParams(String param) {
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String param, @Nullable String callback, @Nullable String hybridId, @Nullable Map<String, Object> originParams) {
        if (context != null) {
            // The holder is read twice: once to check for null and once to make the call.
            if (WvCacheProxyImplHolder.getInstance().getWebViewProxy() != null) {
                //设置开关为关闭
                WvCacheProxyImplHolder.getInstance().getWebViewProxy().setEnabled(false);
            }
        }
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "offlineStart";
    }
}
