/*
 * Passes a change to a car's favourite state, made in the web page, on to the rest of the app.
 * checkParams reads clueId, collect and source and requires a non-empty clueId. execute posts a
 * CollectionEvent on the event bus and dispatches a JSON notification named
 * kNotificationCarFavoriteChange through ICHDBusService. It then returns an empty success.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生api： setCarCollectionChanged
 */

@Target
@AutoRegister
public class ApiSetCarCollectionChanged implements NativeApi {

    /**
     * Public fields filled by checkParams. check holds the raw "collect" string, and only "1"
     * counts as collected.
     */
    public String clueId;
    public String check;
    public String source;

    @Override
    public String getName() {
        return "setCarCollectionChanged";
    }

    /**
     * Only JSONException is caught. When parsing fails, the fields keep their earlier values, so a
     * clueId from a previous call can still pass.
     */
    @Override
    public boolean checkParams(String param) {
        try {
            if (!TextUtils.isEmpty(param)) {
                JSONObject paramsObj = new JSONObject(param);
                clueId = paramsObj.optString("clueId");
                check = paramsObj.optString("collect");
                source = paramsObj.optString("source");
            }
        } catch (JSONException e) {

        }

        return !TextUtils.isEmpty(clueId);
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.defaultIsAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        LogUtil2.defaultSetCallback(this, callback);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String params, @Nullable String expectJsCallbackFun,
                            @Nullable String state, @Nullable Map<String, Object> localMap) {

        // Repeats the clueId check, so execute sends nothing when checkParams did not fill it.
        if (!TextUtils.isEmpty(clueId)) {
            // The value must be exactly "1" to count as collected; for example, "true" and "01"
            // are both treated as not collected.
            CollectionEvent collect = new CollectionEvent(clueId, TextUtils.equals("1",check), false, 2, source);
            EventBusService.getInstance().post(collect);

            HashMap<String, Object> collectMap = new HashMap<>();
            collectMap.put("clueId", clueId);
            // For check "1" and clueId "abc", the map holds clueId "abc", collect 1 and deal "",
            // and it is serialized with fastjson.
            collectMap.put("collect", TextUtils.equals("1",check) ? 1 : 0);
            collectMap.put("deal", "");
            String jsonStr = JSON.toJSONString(collectMap);

            // Sent after the bus event, with the same collected state.
            Common.getInstance().getService(ICHDBusService.class).dispatchEvent("kNotificationCarFavoriteChange", jsonStr);
        }

        return Response.success(new Model());
    }



}
