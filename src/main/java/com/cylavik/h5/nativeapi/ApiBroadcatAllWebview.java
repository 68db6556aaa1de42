/*
 * Bridge API "broadcatAllWebview": execute puts the request JSON, together with the calling web
 * view's unique id from iWebProxy, into a BroadcatAllWebviewEvent. It hands that event to
 * EventBusService.register and returns an empty success Model.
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
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.common.event.BroadcatAllWebviewEvent;

import java.util.Map;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiBroadcatAllWebview implements NativeApi {
    private JSONObject params;

    /**
     * Always returns true; data that fails to parse leaves params as it was, null on first use,
     * and it goes into the event unchanged.
     */
    @Override
    public boolean checkParams(String data) {
        try {
            params = new JSONObject(data);
        } catch (Exception e) {
            // malformed params are ignored
        }
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        // The id of the web view making the call is read at execute time and stored in the event
        // alongside params.
        String webUniqueId = iWebProxy.getWebUniqueId();
        BroadcatAllWebviewEvent broadcatAllWebviewEvent = new BroadcatAllWebviewEvent(webUniqueId, params);
        EventBusService.getInstance().register(broadcatAllWebviewEvent);
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "broadcatAllWebview";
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
