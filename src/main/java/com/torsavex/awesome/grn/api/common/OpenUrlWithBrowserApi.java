/*
 * Passes a URL to an app that handles ACTION_VIEW for it, exposed as openUrlWithBrowser. execute
 * rejects missing parameters with -10004 and builds a view intent from the url parameter. It
 * starts the intent from the stored React context and reports success once startActivity returns.
 * If anything throws, it reports error -1 with the exception message.
 */
package com.torsavex.awesome.grn.api.common;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 使用本地浏览器打开 URL。
 */
public class OpenUrlWithBrowserApi implements ICHDNativeApiInfo {

    /**
     * Set only by the one-argument constructor; execute starts the intent from it.
     */
    ReactApplicationContext context;

    public OpenUrlWithBrowserApi() {
    }

    @Override
    public boolean checkParams(@Nullable ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }


    @NonNull
    @Override
    public ICHDNativeApiInfo withContext(@NonNull ReactApplicationContext context) {
        return new OpenUrlWithBrowserApi(context);
    }

    public OpenUrlWithBrowserApi(ReactApplicationContext context) {
        this.context = context;
    }

    @Override
    public void execute(@Nullable ReadableMap parameters, @NonNull Callback callback) {
        if (parameters == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        String url = parameters.getString("url");
        try {
            // The URL is parsed as given, with no check of its scheme or format, so the system
            // decides which app can handle it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The React context is not an activity, so startActivity needs the new-task flag for
            // the intent to be accepted.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            GrnApiResponse.invokeSuccess(callback);
        } catch (Exception e) {
            // Exceptions such as no app being able to handle the URI end here as error -1 with the
            // exception's message.
            GrnApiResponse.invokeError(callback, -1, "无法打开浏览器: " + e.getMessage());
        }

    }

    @Override
    public void injectApis(HashMap apiMap) {
        LogUtil2.injectApis(this, apiMap);
    }

    @NonNull
    @Override
    public String getName() {
        return "openUrlWithBrowser";
    }
}
