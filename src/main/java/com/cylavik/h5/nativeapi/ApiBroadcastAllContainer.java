/*
 * Bridge API "broadcastAllContainer": checkParams keeps the request JSON and its action string.
 * execute hands a BroadcastAllContainerEvent built from them to EventBusService.register, then
 * returns an empty success Model.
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
import com.torsavex.beetle.mp.bsal.api.IHybridService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;

import java.util.Map;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiBroadcastAllContainer implements NativeApi {
    public String mAction;
    private JSONObject eventData;


    /**
     * Always accepts the call. Null or malformed data throws inside the try and is swallowed,
     * leaving eventData and mAction from the previous call (null on the first), and the event is
     * still built from them. A missing action key gives "" from optString.
     */
    @Override
    public boolean checkParams(String data) {
        try {
            eventData = new JSONObject(data);
            mAction = eventData.optString("action");
        } catch (Exception e) {
            //无操作
        }
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        EventBusService.getInstance().register(new IHybridService.BroadcastAllContainerEvent(eventData, mAction));
        return Response.success(new Model());
    }


    @Override
    public String getName() {
        return "broadcastAllContainer";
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
