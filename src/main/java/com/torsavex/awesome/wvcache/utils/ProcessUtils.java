/*
 * Finds the current process name and uses it to tell the main process, whose name equals the
 * package name, from the app's other processes.
 */
package com.torsavex.awesome.wvcache.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

/**
 * 进程判断工具
 */
public class ProcessUtils {

    /**
     * 当前进程名与包名相同即为主进程；取不到进程名时按主进程处理
     */
    public static boolean isMainProcess(Application application) {
        String processName = getCurrentProcessName(application);
        return TextUtils.isEmpty(processName) || TextUtils.equals(processName, application.getPackageName());
    }

    public static String getCurrentProcessName(Context context) {
        // From API 28 the platform gives the name directly; on earlier versions the running
        // processes are searched for this pid.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        // An unlisted pid, like a missing service or list, gives null, which isMainProcess treats
        // as the main process.
        return null;
    }
}
