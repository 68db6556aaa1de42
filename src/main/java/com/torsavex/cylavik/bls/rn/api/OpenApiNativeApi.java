/*
 * Handles the "openPage" request by adding the app id as an appId query parameter to the given url
 * and opening it as a web page through OpenAPIService. Validation and URL building happen on the
 * calling thread, while opening the page and answering the callback run later on the UI thread.
 * The activity is taken from the React context when valid, otherwise from ActivityHelper's top and
 * then previous activity.
 */
package com.torsavex.cylavik.bls.rn.api;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.api.RnApiPriority;
import com.torsavex.awesome.permission.util.ContextUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 打开页面
 *
 */
@RnApiPriority(1)
@AutoService
public class OpenApiNativeApi implements ICHDNativeApiInfo {

    private ReactApplicationContext reactContext;

    public OpenApiNativeApi() {
    }

    public OpenApiNativeApi(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @NonNull
    @Override
    public String getName() {
        return "openPage";
    }

    @Override
    public boolean checkParams(ReadableMap requestParams) {
        return LogUtil2.checkParams(this, requestParams);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        return new OpenApiNativeApi(reactContext);
    }

    @Override
    public void injectApis(HashMap s) {
        LogUtil2.injectApis(this, s);
    }

    @Override
    public void execute(ReadableMap requestParams, Callback callback) {
        // Starting from an empty string lets a null request map reach the same -10002 error as a
        // blank url.
        String url = "";
        if (requestParams != null) {
            url = requestParams.getString("url");
        }
        if (TextUtils.isEmpty(url)) {
            GrnApiResponse.invokeError(callback, -10002, "url参数为空");
        } else {
            // For example, url "page?x=1" with app id 7 becomes "page?x=1&appId=7"; an appId
            // already in the url is not replaced, so the parameter then appears twice.
            String finalUrl = appendQueryParam(url, "appId", String.valueOf(Common.getService(IGlobalService.class).getGlobalConfig().getAppId()));
            // The callback is answered from openPage on the UI thread, not here, so execute
            // returns before the page opens.
            ThreadManager.runOnUiThread(() -> openPage(finalUrl, callback));

        }
    }

    private void openPage(String url, Callback callback) {
        Activity activity = findActivity(reactContext);
        if (activity != null) {
            // The success reply is sent right after openWebPage returns, without any result from
            // the opened page.
            Common.getService(OpenAPIService.class).openWebPage(activity, url, "", "");
            GrnApiResponse.invokeSuccess(callback);
        } else {
            GrnApiResponse.invokeError(callback, -20001,
                    "页面已失效; name:" + getName());
        }
    }

    /**
     * Each candidate is accepted only if ContextUtil.isActivityValid passes; a null context
     * returns null at once, and a null result sends openPage to the -20001 branch.
     */
    public Activity findActivity(ReactContext reactContext) {
        if (reactContext == null) {
            return null;
        }
        Activity reactActivity = reactContext.getCurrentActivity();
        if (ContextUtil.isActivityValid(reactActivity)) {
            return reactActivity;
        }
        reactActivity = ActivityHelper.getInstance().getTopActivity();
        if (ContextUtil.isActivityValid(reactActivity)) {
            return reactActivity;
        }
        reactActivity = ActivityHelper.getInstance().getPreviousActivity();
        if (ContextUtil.isActivityValid(reactActivity)) {
            return reactActivity;
        }
        return null;
    }

    /**
     * 拼接URL参数
     *
     * @param url   原始URL，通常为H5链接
     * @param key   参数名称
     * @param value 参数值
     * @return 返回添加参数后的URL字符串
     */
    public static String appendQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // A parsing or building exception falls back to the unchanged url, so the page still opens
        // but without appId.
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(key, value);

            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

}
