/*
 * Exposes a "restartApp" React Native bridge call that first reports success to JavaScript, then
 * schedules a restart 2000 ms later through ThreadManager. When the delay ends it launches the
 * app's launcher activity in a new task and kills the current process. An instance made by
 * newInstance carries the React context that the delayed task uses to start the activity.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.content.Context;
import android.content.Intent;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class RestartAppApi implements ICHDNativeApiInfo {

    /**
     * Stays null for an instance built with the no-argument constructor.
     */
    private ReactApplicationContext reactApplicationContext;

    public RestartAppApi() {
    }

    public RestartAppApi(ReactApplicationContext context) {
        this.reactApplicationContext = context;
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext context) {
        return new RestartAppApi(context);
    }

    @Override
    public String getName() {

        return "restartApp";
    }

    @Override
    public void execute(ReadableMap readableMap, Callback callback) {
        try {
            // The reply is sent before the restart is scheduled, so JavaScript receives it while
            // the bridge is still alive; the restart's own outcome is never reported.
            ICHDNativeApiInfo.Companion.callbackSuccess(callback, 0, "", null);
            // Relaunch the app's launcher activity after a delay, then kill the current process
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The context passed to newInstance is used; an instance built with the
                    // no-argument constructor falls back to the app context.
                    Context applicationContext = reactApplicationContext != null ? reactApplicationContext.getApplicationContext() : Common.getInstance().getContext();
                    Intent i = applicationContext.getPackageManager()
                            .getLaunchIntentForPackage(applicationContext.getPackageName());
                    // getLaunchIntentForPackage gives null when the package has no launcher
                    // activity; then nothing is started, but the process is still killed below.
                    if (i != null) {
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // NEW_TASK is needed because the activity is started from an application
                        // context rather than from an Activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        applicationContext.startActivity(i);
                    }
                    // Runs whether or not an activity was started, ending this process and its
                    // React runtime.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 2000);
        } catch (Exception e) {
            // Only covers failures while replying or posting; an exception inside the delayed
            // Runnable happens later, outside this try.
            ICHDNativeApiInfo.Companion.callbackFailure(callback, -1, "", null);
        }
    }
}
