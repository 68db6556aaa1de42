/*
 * Bridge API "apiChannel": checkParams pulls url from the request JSON and accepts the call only
 * when it is non-empty. execute then opens it with OpenAPIService.openPage using the calling
 * context and returns an empty success Model.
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

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiChannel implements NativeApi {

    /**
     * Not reset per call: empty or unparseable data leaves the url of an earlier call, which still
     * passes the check.
     */
    private String url;

    @Override
    public boolean checkParams(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                url = jsonObject.optString("url");
            }
        } catch (Exception e) {
            // malformed params are ignored
        }

        return !TextUtils.isEmpty(url);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {

        // Success is returned without any result from openPage, so the web side learns only that
        // the request was handed over.
        Common.getService(OpenAPIService.class).openPage(context, url);
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "apiChannel";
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
