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
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;

import java.util.Map;

import org.json.JSONObject;

/**
 * Bridge call "chdBus": the page sends {eventName, eventData} onto the app's event bus, where other
 * containers and native pages pick it up as a CHDBusEvent.
 */
@AutoRegister
@Target
public class ApiChdBus implements NativeApi {

    private String eventName;
    private String eventData;

    @Override
    public String getName() {
        return "chdBus";
    }

    /**
     * eventName is required; eventData is passed on as text (a JSON object or array as its JSON).
     */
    @Override
    public boolean checkParams(String params) {
        try {
            JSONObject json = new JSONObject(params);
            eventName = json.optString(ICHDBusService.EVENT_NAME);
            Object data = json.opt(ICHDBusService.EVENT_DATA);
            eventData = data == null || data == JSONObject.NULL ? null : data.toString();
        } catch (Exception e) {
            eventName = null;
            eventData = null;
        }
        return !TextUtils.isEmpty(eventName);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String url, @Nullable String payload,
                            @Nullable String callbackId, @Nullable Map<String, Object> resource) {
        Common.getService(ICHDBusService.class).dispatchEvent(eventName, eventData);
        return Response.success(new Model());
    }
}
