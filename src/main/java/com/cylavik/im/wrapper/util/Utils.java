/*
 * Checks whether a service with the given fully qualified class name appears among the running
 * services that ActivityManager reports.
 */
package com.cylavik.im.wrapper.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

/**
 * 通用工具类
 *
 */
public class Utils {

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            return false;
        }
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services are examined, so a service beyond them reads as not
        // running.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(100);
        int size = runningService.size();
        for (int i = 0; i < size; i++) {
            ActivityManager.RunningServiceInfo serviceInfo = runningService.get(i);
            // The comparison is exact on the component class name, so a simple name without its
            // package never matches.
            if (serviceInfo != null && serviceInfo.service != null && serviceName.equals(serviceInfo.service.getClassName())) {
                Log.d("", "isServiceRunning-> serviceName:" + serviceName);
                return true;
            }
        }
        return false;
    }
}
