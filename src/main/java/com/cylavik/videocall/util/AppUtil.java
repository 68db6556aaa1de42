/*
 * Brings this app's task to the front unless its main process is already in the foreground,
 * checking running processes first and then scanning running tasks for one topped by this package.
 */
package com.cylavik.videocall.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppUtil {

  public static void bringAppToFront(Context context) {
    if (isAppInForeground(context)) {
      return;
    }

    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

    // Scans at most 100 tasks; if none is topped by this package, nothing moves.
    List<ActivityManager.RunningTaskInfo> tasksList = activityManager.getRunningTasks(100);
    for (ActivityManager.RunningTaskInfo task : tasksList) {
      if (task.topActivity.getPackageName().equals(context.getPackageName())) {
        activityManager.moveTaskToFront(task.id, 0);
        return;
      }
    }
  }

  public static boolean isAppInForeground(Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

    List<ActivityManager.RunningAppProcessInfo> appList = activityManager.getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo process : appList) {
      // Only the app's main process name counts, so other processes in the foreground are ignored.
      if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
          && process.processName.equals(context.getApplicationInfo().processName)) {
          return true;
      }
    }
    return false;
  }
}
