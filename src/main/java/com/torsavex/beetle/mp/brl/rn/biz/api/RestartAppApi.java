/*
 * Exposes a restartApp call to the React Native bridge that replies with success at once. After
 * 2000 ms it starts the app's launch activity again on the UI thread and kills its own process.
 * The no-argument instance is the one registered; withContext returns a new instance that holds
 * the bridge context the delayed task reads.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.content.Context;
import android.content.Intent;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 重新启动App
 */
@AutoService
public class RestartAppApi implements ICHDNativeApiInfo {
    private ReactApplicationContext reactContext;

    public RestartAppApi(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public RestartAppApi() {

    }


    @Override
    public void execute(ReadableMap readableMap, final Callback callback) {
        try {
            // Success is reported first because the delayed task ends the process, and after that
            // no reply can be sent.
            GrnApiResponse.invokeSuccess(callback);
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    Context context = reactContext.getApplicationContext();
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // NEW_TASK is required to start an activity from an application context;
                        // CLEAR_TOP removes any activities above the launch activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    // Runs even when no launch intent was found, so in that case the app exits
                    // without relaunching.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 2000);
        } catch (Exception e) {
            GrnApiResponse.errorMap(-20001, e.getMessage());
        }
    }

    @Override
    public void injectApis(HashMap apis) {
        LogUtil2.injectApis(this, apis);
    }

    @Override
    public String getName() {
        return "restartApp";
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        return new RestartAppApi(reactContext);
    }

    @Override
    public boolean checkParams(ReadableMap hashMap) {
        return LogUtil2.checkParams(this, hashMap);
    }
}
