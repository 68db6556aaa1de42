/*
 * Native API named "handlerRouter" that lets a web page ask the app to open a route. checkParams
 * extracts the "action" string from the JSON parameters into a field. execute then passes that
 * field to OpenAPIService.openWebPage and reports success. checkParams must therefore run first,
 * because execute relies on the stored action.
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
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5页面，实现H5与APP间的路由跳转
 */
@Target
@AutoRegister
public class ApiHandlerRouter implements NativeApi
{
    /**
     * Shared between checkParams and execute, and overwritten by each successful parse.
     */
    private String action;
    @Override
    public boolean checkParams(String params)
    {
        // With malformed JSON the exception is ignored, so the check falls back to whatever action
        // currently holds. A missing key makes optString return an empty string, which fails the
        // check.
        try{
            JSONObject jsonObject =new JSONObject(params);
            action=jsonObject.optString("action");
        }catch (JSONException e){

        }
        return !TextUtils.isEmpty(action);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webView, String url, @Nullable String method, @Nullable String params, @Nullable Map<String, Object> originHeaders)
    {
       // Success is returned as soon as openWebPage is called, regardless of whether the route
       // exists.
       Common.getService(OpenAPIService.class).openWebPage(context,action,"","");
        return Response.success(new Model());
    }

    @Override
    public void setCallback(ResponseCallback responseCallback)
    {
        LogUtil2.defaultSetCallback(this, responseCallback);
    }

    @Override
    public boolean isAsync()
    {
        return LogUtil2.defaultIsAsync(this);
    }

    @Override
    public String getName()
    {
        return "handlerRouter";
    }
}
