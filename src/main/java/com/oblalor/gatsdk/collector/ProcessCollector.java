/*
 * init must run first to store the application context; until then getAllProcessInfo returns
 * "N/A". The method asks ActivityManager for the running app processes and writes each as one
 * line, such as "1234 app.name 100".
 */
package com.oblalor.gatsdk.collector;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * The running processes that the system shows this app, one "pid name importance" line each.
 */
public class ProcessCollector {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static String getAllProcessInfo() {
        if (mContext == null) {
            return "N/A";
        }
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // getRunningAppProcesses can return null instead of an empty list, and that case is
        // reported as "N/A" as well.
        if (processes == null) {
            return "N/A";
        }
        StringBuilder sb = new StringBuilder();
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            sb.append(p.pid).append(' ').append(p.processName).append(' ').append(p.importance).append('\n');
        }
        return sb.toString();
    }
}
