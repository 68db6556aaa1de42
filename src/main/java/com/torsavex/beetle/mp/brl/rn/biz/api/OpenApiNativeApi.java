/*
 * Exposes a React Native call named "openPage". It takes a url from the argument map, appends the
 * app's global appId as a query parameter and asks the router service to open it from a live
 * activity. execute checks the input and answers -10005 for a missing or blank url. It then posts
 * the routing to the UI thread, where routeToPage tries the React context's current activity first
 * and the helper's top activity second, and answers -20001 when neither is alive. withContext
 * hands out a fresh instance bound to a React context, which routeToPage needs to look up the
 * current activity.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService
public class OpenApiNativeApi implements ICHDNativeApiInfo {

    /**
     * Only set by the context constructor; routeToPage reads it, so the instance used for execute
     * is expected to come from withContext.
     */
    private ReactApplicationContext reactContext;

    public OpenApiNativeApi() {
    }

    public OpenApiNativeApi(ReactApplicationContext context) {
        reactContext = context;
    }


    @Override
    public boolean checkParams(ReadableMap readableMap) {
        return LogUtil2.checkParams(this, readableMap);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new OpenApiNativeApi(reactApplicationContext);
    }

    @Override
    public void execute(ReadableMap readableMap, final Callback callback) {

        // Starting from "" means a null map falls through to the blank check and gets the -10005
        // answer, as does a map whose url is absent or only whitespace.
        String url = "";
        if (readableMap != null) {
            url = readableMap.getString("url");
        }
        if (url == null || url.isBlank()) {
            GrnApiResponse.invokeResponse(callback, -10005, "url为空; name:" + getName(), null);
            return;
        }

        String finalUrl = appendQueryParam(url, "appId", String.valueOf(Common.getService(IGlobalService.class).getGlobalConfig().getAppId()));

        // finalUrl is a separate, effectively final local so the lambda can capture it.
        ThreadManager.runOnUiThread(() -> routeToPage(callback, finalUrl));


    }

    /**
     * Returns "" for null or empty input; if parsing or building throws, the exception is printed
     * and the url is returned unchanged. Uri.Builder encodes the name and value, so a value
     * containing spaces or '&' does not split the query.
     */
    public static String appendQueryParam(String url, String paramName, String paramValue) {
        // 验证参数有效性
        if (TextUtils.isEmpty(url)) return "";

        try {
            // 解析原URL
            Uri uri = Uri.parse(url);

            // 使用Uri.Builder动态构建参数
            Uri.Builder builder = uri.buildUpon();

            // 添加参数
            builder.appendQueryParameter(paramName, paramValue);
            url = builder.toString();
        } catch (Exception e) {
            // 捕获解析异常
            e.printStackTrace();
        }

        return url;
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }

    @NonNull
    @Override
    public String getName() {
        return "openPage";
    }

    /**
     * True only for a non-null activity that is neither destroyed nor finishing; a null argument
     * fails the instanceof test and yields false.
     */
    private Boolean isActivityAlive(Activity activity) {
        boolean isDestroyed = false;
        if (activity instanceof Activity) {
            isDestroyed = !activity.isDestroyed() && !activity.isFinishing();
        }
        return activity != null && isDestroyed;
    }

    private void routeToPage(Callback callback, String url) {
        if (isActivityAlive(reactContext.getCurrentActivity())) {
            // Success is reported to JS before openUrl is called, so the JS side hears back
            // whatever the router then does.
            GrnApiResponse.invokeSuccess(callback);
            Common.getService(IRouterService.class).openUrl(reactContext.getCurrentActivity(), url, "");
        } else if (isActivityAlive(ActivityHelper.getInstance().getTopActivity())) {
            GrnApiResponse.invokeSuccess(callback);
            Common.getService(IRouterService.class).openUrl(ActivityHelper.getInstance().getTopActivity(), url, "");
        } else if (isActivityAlive(ActivityHelper.getInstance().getTopActivity())) {
            GrnApiResponse.invokeSuccess(callback);
            Common.getService(IRouterService.class).openUrl(ActivityHelper.getInstance().getTopActivity(), url, "");
        } else {
            GrnApiResponse.invokeResponse(callback, -20001, "页面已失效; name:" + getName(), null);
        }

    }


}
