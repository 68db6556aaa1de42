/*
 * Records a button click on the city popup. checkParams requires non-empty "type" and "clickBtn"
 * values. execute hands them to CityService.onLocationFailed and, when the button was "switch",
 * also calls refreshPopCity. execute always answers with an empty success model, even when the
 * service calls throw.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.bls.api.CityService;

import java.util.Map;

import org.json.JSONObject;

@Target
@AutoRegister
public class ApiSavePopCityClick implements NativeApi {
    /**
     * Numeric text that execute parses with Integer.valueOf, so "2" becomes 2. A non-numeric value
     * throws, the exception is swallowed and nothing is recorded.
     */
    private String type;
    private String clickBtn;

    @Override
    public String getName() {
        return "savePopCityClick";
    }

    @Override
    public boolean checkParams(String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject paramsObj = new JSONObject(params);
                type = paramsObj.optString("type");
                clickBtn = paramsObj.optString("clickBtn");
            }
        } catch (Exception e) {

        }
        // Both values must be non-empty. Empty input or a parse error leaves the fields untouched,
        // so values from an earlier call on the same instance can still pass.
        return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(clickBtn);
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
        try {
            Common.getInstance().getService(CityService.class).onLocationFailed(Integer.valueOf(type), clickBtn);
            // refreshPopCity runs only for "switch", and only if onLocationFailed returned without
            // throwing.
            if("switch".equals(clickBtn)) {
                Common.getInstance().getService(CityService.class).refreshPopCity();
            }
        } catch (Exception e) {

        }

        // The answer is the same whatever happened above.
        return Response.success(new Model());
    }

}
