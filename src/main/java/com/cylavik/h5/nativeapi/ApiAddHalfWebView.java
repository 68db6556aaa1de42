/*
 * Bridge API "addHalfWebview": checkParams parses url, valueType and height from the request JSON,
 * and execute hands them to whatever ApiAddHalfWebViewCallback has been assigned to the public
 * callback field. The call is accepted only for a positive height. execute returns an empty
 * success Model whether or not a callback is set, so with no callback the request is acknowledged
 * but nothing is shown.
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

import java.util.Map;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiAddHalfWebView implements NativeApi {
    private float height = 0;
    private String url;
    private int valueType = 0;
    public ApiAddHalfWebViewCallback callback;

    @Override
    public boolean checkParams(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                url = jsonObject.optString("url");
                // Fields are parsed in order and the first failure skips the rest:
                // {"url":"u","height":"300"} sets url, then parseInt("") throws, so height keeps
                // its earlier value (0 at first) and the check fails.
                valueType = Integer.parseInt(jsonObject.optString("valueType"));
                height = Float.parseFloat(jsonObject.optString("height"));
            }
        } catch (Exception e) {
            // malformed params are ignored
        }
        return height > 0;
    }

    /**
     * The parsed url field is passed as the callback's url parameter.
     */
    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String uniqueId, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {

        if (callback != null) {
            callback.showHalfWebView(url, height, valueType);
        }
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "addHalfWebview";
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }


    public interface ApiAddHalfWebViewCallback {
        void showHalfWebView(String url, float height, int valueType);

    }
}
