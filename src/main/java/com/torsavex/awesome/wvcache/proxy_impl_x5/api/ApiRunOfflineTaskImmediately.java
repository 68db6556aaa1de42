/*
 * Handles the bridge call "runOfflineTaskImmediately" by switching the cache proxy on with
 * setEnabled(true). Any parameter passes checkParams. A null context or an empty holder skips the
 * call, and every path replies with an empty success Model, so the caller cannot tell whether the
 * switch was reached.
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
public class ApiRunOfflineTaskImmediately implements NativeApi {
    @Override
    public boolean checkParams(String param) {
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String param, @Nullable String callback, @Nullable String hybridId, @Nullable Map<String, Object> originParams) {
        if (context != null) {
            // The holder is queried once for the null check and again for the call itself.
            if (WvCacheProxyImplHolder.getInstance().getWebViewProxy() != null) {
                //设置开关为开启
                WvCacheProxyImplHolder.getInstance().getWebViewProxy().setEnabled(true);
            }
        }

        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "runOfflineTaskImmediately";
    }
}
