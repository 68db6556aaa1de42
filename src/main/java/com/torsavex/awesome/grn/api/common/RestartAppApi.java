/*
 * Implements the "restartApp" bridge call: it reports success at once, then after 2000 ms on the
 * UI thread starts the app's launch activity and kills the current process.
 */
package com.torsavex.awesome.grn.api.common;

import android.content.Context;
import android.content.Intent;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

public class RestartAppApi implements ICHDNativeApiInfo {
    private ReactApplicationContext reactContext;

    public RestartAppApi() {
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        ICHDNativeApiInfo nativeApi = new RestartAppApi(reactContext);
        return nativeApi;
    }

    public RestartAppApi(ReactApplicationContext rc) {
        this.reactContext = rc;
    }

    @Override
    public void execute(ReadableMap args, Callback callback) {
        try {
            // Success is sent before scheduling, because once the delayed task runs the process is
            // killed and no callback could follow.
            GrnApiResponse.invokeSuccess(callback);
            // 延迟后重新启动应用并结束当前进程
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    Context context = reactContext.getApplicationContext();
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (intent != null) {
                        // NEW_TASK is required to start an activity from an application context;
                        // CLEAR_TOP clears activities above the launch activity if it is already
                        // in the task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    // The process is killed even when no launch intent exists, so in that case the
                    // app simply exits.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 2000);
        } catch (Exception e) {
            // Only failures while sending success or scheduling land here; exceptions inside the
            // delayed task are not caught by this block.
            GrnApiResponse.invokeError(callback, -1, "");
        }
    }

    @Override
    public boolean checkParams(ReadableMap map) {
        return LogUtil2.defaultCheckParams(this, map);
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.defaultInjectApis(this, hashMap);
    }

    @Override
    public String getName() {
        return "restartApp";
    }
}
