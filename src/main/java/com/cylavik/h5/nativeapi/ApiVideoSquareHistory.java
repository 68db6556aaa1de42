/*
 * Bridge handler for videoSquareHistory. It takes the parameter string unparsed and saves it by
 * opening an internal router URL that writes it under the key videoSquareHistoryCache. The payload
 * is URL-encoded as UTF-8 and appended as the value query parameter. mWebView is filled in by the
 * members injector.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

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
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.net.URLEncoder;
import java.util.Map;

import javax.inject.Inject;

/**
 * 封装JSBridge VideoSquareHistory 的API
 */
@AutoRegister
@Target
public class ApiVideoSquareHistory implements NativeApi {
    private String historyValue;

    @Inject
    public WebViewWrapper mWebView;

    @Override
    public boolean checkParams(String s) {
        try {
            // No parsing is done. Any string, including null, is kept as is, and the check always
            // passes.
            historyValue = s;
        } catch (Exception ignore) { }
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String action, @Nullable String param1, @Nullable String param2, @Nullable Map<String, Object> paramsObject) {
        try {
            String storagePathPre = "cylavik://router/storage/write?key=videoSquareHistoryCache&value=";
            // URLEncoder escapes the JSON; for example, {"a":1} becomes %7B%22a%22%3A1%7D. A null
            // payload makes encode throw, the catch prints the error, and success is still
            // returned.
            Common.getService(IRouterService.class).openUrl(context,
                    storagePathPre + URLEncoder.encode(historyValue, "utf-8"), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Response.success(new Model());
    }

    @Override
    public String getName() {
        return "videoSquareHistory";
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
