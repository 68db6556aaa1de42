/*
 * Bridge API "changeLiveNavBarData": the request string is kept as-is, without JSON parsing.
 * execute wraps it in LiveWatchService.H5ToNativeChangeNavBarDataEvent, hands that to
 * EventBusService.register and returns an empty success Model.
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
import com.torsavex.cylavik.bls.api.LiveWatchService;

import java.util.Map;

@AutoRegister
@Target
public class ApiChangeLiveNavBarData implements NativeApi {
    /**
     * Package-private and overwritten by every checkParams call, so execute sees the data of the
     * most recent check.
     */
    String navBarData;

    /**
     * Rejects null or empty data; any non-empty string passes, so its format is left to whoever
     * handles the event.
     */
    @Override
    public boolean checkParams(String data) {
        navBarData = data;
        return !TextUtils.isEmpty(navBarData);
    }

    @Override
    public Response execute(Context c, @NonNull IWebProxy webProxy, String requestId, @Nullable String apiCallback,
                            @Nullable String moduleName, @Nullable Map<String, Object> args) {
        EventBusService.getInstance().register(new LiveWatchService.H5ToNativeChangeNavBarDataEvent(navBarData));
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "changeLiveNavBarData";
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
