/*
 * Handles the web-page call "itemStateChanged", which relays a subscription change from H5 to
 * native listeners. checkParams copies type, carId and isSubscribed from the JSON into fields and
 * accepts only a non-empty type. execute turns type "1" into a SubscribeEvent on EventBusService.
 * It replies with an empty success for every type.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.common.event.SubscribeEvent;

import java.util.Map;

import org.json.JSONObject;

/**
 * 关注状态变化
 */
@AutoRegister
@Target
public class ApiItemStateChanged implements NativeApi {


    private String type;
    private String carId;
    private String isSubscribed;

    @Override
    public String getName() {
        return "itemStateChanged";
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }


    @Override
    public void setCallback(ResponseCallback callback) {
        NativeApi.super.setCallback(callback);
    }

    /**
     * optString gives "" for a missing key. A parse failure is ignored and leaves the fields from
     * any earlier call in place, so the return value then depends on the previous type.
     */
    @Override
    public boolean checkParams(String paramsStr) {
        try {
            JSONObject params = new JSONObject(paramsStr);

            type = params.optString("type");//1关注，2删除（原生无法处理，不处理）
            carId = params.optString("carId");
            isSubscribed = params.optString("isSubscribed");
        } catch (Exception ignored) {
        }
        return !TextUtils.isEmpty(type);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String paramsStr, @Nullable String callerName,
                            @Nullable String referWebUrl, @Nullable Map<String, Object> webExtras) {
        // Only type "1" does anything; every other accepted type still gets a success reply.
        if ("1".equals(type)) {
            // isSubscribed must be exactly "1" to mean true; "0", "" or "true" all give false.
            SubscribeEvent subscribeEvent = new SubscribeEvent(carId, "1".equals(isSubscribed));
            EventBusService.getInstance().register(subscribeEvent);
        }
        //不需要回调Result
        return Response.success(new Model());
    }
}
