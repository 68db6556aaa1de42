package com.torsavex.awesome.apm.job.activity;

import android.app.Activity;
import android.content.Context;

import com.torsavex.awesome.apm.APMManager;
import com.torsavex.awesome.apm.track.PageLoadTrack;

/**
 * Activity hook: keeps the context the app bridge hands over and reports how long a traced
 * activity method took as a native page track (only onCreate, the page's load).
 */
public class AH {

    private static Context sContext;

    public static void setContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static void report(Activity activity, long startTime, String methodName, String methodLongName) {
        if (activity == null || !"onCreate".equals(methodName)) {
            return;
        }
        long cost = System.currentTimeMillis() - startTime;
        APMManager.getInstance().addTrack(new PageLoadTrack(activity.getClass().getCanonicalName(), cost));
    }
}
