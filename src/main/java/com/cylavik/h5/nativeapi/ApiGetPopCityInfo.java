/*
 * Answers the H5 call "getPopCityInfo" with the popup city data that CityService supplies as an
 * org.json object. execute ignores its parameters, asks the service once and returns success
 * either way. Async mode and callback storage use LogUtil2's default helpers.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.bls.api.CityService;

import org.json.JSONObject;

import java.util.Map;

@Target
@AutoRegister
public class ApiGetPopCityInfo implements NativeApi {
    @Override
    public boolean checkParams(String params) {
        // Accepts every input, including null, since execute reads none of its parameters.
        return true;
    }

    @Override
    public Response execute(Context ctx, @NonNull IWebProxy webProxy, String host, @Nullable String path, @Nullable String params, @Nullable Map<String, Object> values) {
        // The popup goes to H5 as a JSON object; with no popup H5 receives an empty success model.
        JSONObject popCity = Common.getService(CityService.class).getPopCityJson();

        // The org.json object is written out as text and reparsed by fastjson, so the response
        // carries a fastjson object with the same keys and values. A null from the service skips
        // the conversion.
        return Response.success(popCity != null ? JSON.parseObject(popCity.toString()) : new Model());
    }

    @Override
    public String getName() {
        return "getPopCityInfo";
    }

    @Override
    public boolean isAsync() {
        return com.torsavex.awesome.hybrid.nativeapi.LogUtil2.defaultIsAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        com.torsavex.awesome.hybrid.nativeapi.LogUtil2.defaultSetCallback(this, callback);
    }
}
