/*
 * Reads device state through system services: whether the active network is a connected Wi-Fi
 * link, and the class name of the top Activity of the most recent task. When a context, service or
 * value is missing, they return false or an empty string instead.
 */
package com.cylavik.apm.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

/**
 * APM用到的网络和页面信息
 */
public class CommonUtils {

    public static boolean isWiFiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only TYPE_WIFI counts, so a connected mobile or Ethernet network returns false, as does
        // having no active network.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前前台Activity的类名，取不到时为空串
     */
    public static String getCurrentActivityName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) asks only for the most recent task, whose topActivity is the
            // screen in front. On newer Android versions it lists only the caller's own tasks.
            List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName top = tasks.get(0).topActivity;
                if (top != null) {
                    return top.getClassName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
