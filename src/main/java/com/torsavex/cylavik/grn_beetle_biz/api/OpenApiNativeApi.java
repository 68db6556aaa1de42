/*
 * Opens a page for the "openPage" request. execute reads url, rejects a null or blank one, and
 * adds an appId query parameter from GlobalService. It then posts a task through ThreadManager
 * that picks a usable activity and calls OpenAPIService.openNative with it. The current activity
 * of the React context is preferred, then the top activity from ActivityHelper, and failure is
 * reported when neither passes checkContext.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.mp.api.GlobalService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.base.ActivityHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * 页面打开能力
 */
public class OpenApiNativeApi implements ICHDNativeApiInfo {

    /**
     * ReactApplicationContext 有可能是空
     */
    private ReactApplicationContext reactApplicationContext;

    public OpenApiNativeApi() {
        Log.e("dev", "--OpenApiNativeApi--");
    }


    public OpenApiNativeApi(ReactApplicationContext context) {
        Log.e("dev", "--OpenApiNativeApi--");
        this.reactApplicationContext = context;
    }

    public static String addParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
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

    /**
     * An activity counts as usable only if it is non-null, not destroyed and not finishing.
     * Because null gives false, callers can pass getCurrentActivity or getTopActivity straight in.
     */
    private Boolean checkContext(Activity activity) {
        return (activity != null) &&
                !activity.isDestroyed() && !activity.isFinishing();
    }

    @Override
    public void execute(ReadableMap map, Callback callback) {
        String url = "";
        if (map != null) {
            // getString may give null here; the check below treats that as empty. isBlank also
            // needs Java 11 or later.
            url = map.getString("url");
        }
        if (url == null || url.isBlank()) {
            // The code is null, and the message names the API, for example "url为空; name:openPage".
            Companion.callbackFailure(callback, null, "url为空; " + "name:" + this.getName(), null);
            return;
        }
        // 附加 appId 参数
        final String appUrl = addParam(url, "appId", String.valueOf(Common.getService(GlobalService.class).getGlobalConfig().getAppId()));
        // The activity is chosen inside the posted task, so its state is checked when the task
        // runs, not when execute is called.
        ThreadManager.post(() -> {
            // reactApplicationContext is null when the no-argument constructor was used; the top
            // activity is then tried instead.
            if (reactApplicationContext != null && checkContext(reactApplicationContext.getCurrentActivity())) {
                // Success is reported before openNative runs, so nothing that happens inside
                // openNative changes the answer.
                Companion.callbackSuccess(callback, null, null, null);
                Common.getService(OpenAPIService.class).openNative(reactApplicationContext.getCurrentActivity(), appUrl, "", "");
            } else if (checkContext(ActivityHelper.getInstance().getTopActivity())) {
                Companion.callbackSuccess(callback, null, null, null);
                Common.getService(OpenAPIService.class).openNative(ActivityHelper.getInstance().getTopActivity(), appUrl, "", "");
            } else if (checkContext(ActivityHelper.getInstance().getTopActivity())) {
                Companion.callbackSuccess(callback, null, null, null);
                Common.getService(OpenAPIService.class).openNative(ActivityHelper.getInstance().getTopActivity(), appUrl, "", "");
            } else {
                // The failure message names the API, for example "页面已失效; name:openPage".
                Companion.callbackFailure(callback, null, "页面已失效; " + "name:" + this.getName(), null);
            }
        });

    }

    @NonNull
    @Override
    public String getName() {
        return "openPage";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new OpenApiNativeApi(reactApplicationContext);
    }
}
