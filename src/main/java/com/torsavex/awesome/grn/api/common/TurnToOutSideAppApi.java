/*
 * Opens another app from the React Native side, either by a URI schema or by a package name.
 * execute checks the inputs in a fixed order, and each failure answers the callback with its own
 * code and an empty map. Missing parameters give -10004, neither package nor schema -1001, a given
 * package that is not installed -1002, and no current activity -1003. Only then does it post
 * launchExternalApp to the UI thread, which starts the activity and reports success or -1002.
 */
package com.torsavex.awesome.grn.api.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

public class TurnToOutSideAppApi implements ICHDNativeApiInfo {

    private ReactApplicationContext context;

    public TurnToOutSideAppApi() {

    }

    public TurnToOutSideAppApi(ReactApplicationContext context) {
        this.context = context;
    }

    @Override
    public boolean checkParams(ReadableMap parameter) {
       return LogUtil2.checkParams(this,parameter);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new TurnToOutSideAppApi(context);
    }

    @Override
    public void execute(ReadableMap parameter, final Callback callback) {
        // The current activity can be null when none is in the foreground; that case is reported
        // as -1003 only after the parameter checks pass.
        Activity activity = null;
        if (context != null) {
            activity = context.getCurrentActivity();
        }
        String pkgStr = "";
        // Both values are read before the null check; with a null parameter they default to the
        // empty string and execute returns with -10004 right after.
        final String packageStr = parameter != null ? parameter.getString("package") : pkgStr;
        final String schemaStr = parameter != null ? parameter.getString("schema") : pkgStr;
        if (parameter == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        if (TextUtils.isEmpty(packageStr) && TextUtils.isEmpty(schemaStr)) {
            GrnApiResponse.invokeResponse(callback, -1001, "package and schema is empty", Arguments.createMap());
            return;
        }
        if (!TextUtils.isEmpty(packageStr) && !PackageUtil.isAppInstalled(packageStr)) {
            GrnApiResponse.invokeResponse(callback, -1002, "app is not installed", Arguments.createMap());
            return;
        }
        if (activity == null) {
            GrnApiResponse.invokeResponse(callback, -1003, "native environment init failure", Arguments.createMap());
            return;
        }
        final Activity finalActivity = activity;
        // The activity is started from the UI thread, and the callback is answered from there too.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                launchExternalApp(schemaStr, finalActivity, callback, packageStr);
            }
        });
    }

    // The schema takes precedence over the package name
    private static void launchExternalApp(String schemaStr, Activity finalActivity, Callback callback, String packageStr) {
        // execute guarantees that one of the two strings is non-empty, so one of the branches runs
        // and the callback is answered.
        if (!TextUtils.isEmpty(schemaStr)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemaStr));
            // If no app handles the URI, the caller gets -1002.
            try {
                finalActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                GrnApiResponse.invokeResponse(callback, -1002, "app is not installed", Arguments.createMap());
                return;
            }
            GrnApiResponse.invokeSuccessWithData(callback, Arguments.createMap());
        } else if (!TextUtils.isEmpty(packageStr)) {
            // Returns null when the package has no launchable activity, which is reported the same
            // way as a missing app.
            Intent intent = finalActivity.getPackageManager().getLaunchIntentForPackage(packageStr);
            if (intent == null) {
                GrnApiResponse.invokeResponse(callback, -1002, "app is not installed", Arguments.createMap());
                return;
            }
            // Pins the launch intent to the requested package.
            intent.setPackage(packageStr);
            finalActivity.startActivity(intent);
            GrnApiResponse.invokeSuccessWithData(callback, Arguments.createMap());
        }
    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> apis) {
        LogUtil2.injectApis(this,apis);
    }

    @Override
    public String getName() {
        return "turnToOutsideApp";
    }
}
