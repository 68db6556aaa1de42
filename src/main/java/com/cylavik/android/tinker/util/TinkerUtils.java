/*
 * Process and service helpers for the patch flow. Several methods find the current process by
 * matching android.os.Process.myPid() against ActivityManager's running process list, then compare
 * its name with the package name, either alone or with a ":patch" or ":tinker" suffix. Other
 * helpers fill string maps with non-empty values only, stop a service or kill its process, scan a
 * throwable's stack for a fixed class name, and wait once for the screen to turn off. No state is
 * shared, and each call queries the system again.
 */
package com.cylavik.android.tinker.util;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.tencent.tinker.lib.util.TinkerLog;

import java.util.List;
import java.util.Map;

public class TinkerUtils {


    /**
     * Null and empty strings count as empty, so the key stays absent rather than being mapped to
     * null or "". Any entry already stored under that key is kept.
     */
    public static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * Same as putIfNotEmpty: optional request values are left out when null or empty.
     */
    public static void putParam(Map<String, String> map, String key, String value) {
        putIfNotEmpty(map, key, value);
    }

    /**
     * Patches are fetched from the main process only, so the download service starts once.
     */
    public static boolean canDownloadPatch(Context context) {
        return isInMainProcess(context);
    }

    /**
     * Stops the given service of this app; does nothing when it is not running.
     */
    public static void stopService(Context context, Class<?> service) {
        if (context == null || service == null) {
            return;
        }
        context.stopService(new Intent(context, service));
    }

    /**
     * Name of the current process, or null when the process list does not hold it.
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos == null) {
            return null;
        }
        // Matching is by pid only, so the name returned is whatever the system records, for
        // example "com.example.app:patch" in a secondary process.
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : infos) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    public static void killServiceProcess(Context context, Class<?> service) {
        // The target name comes from the service's manifest declaration, not from the running
        // list. Null means the service could not be resolved, so nothing is killed.
        String processName = getServiceProcessName(context, service);
        if (processName == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
        if (apps == null) {
            return;
        }
        // Every running entry with that exact name is killed, so if the service runs in the
        // calling process, the caller is killed too.
        for (ActivityManager.RunningAppProcessInfo app : apps) {
            if (app.processName.equals(processName)) {
                android.os.Process.killProcess(app.pid);
            }
        }
    }

    /**
     * True only when this pid is listed under the package name plus ":patch", for example
     * "com.example.app:patch" for package "com.example.app". A missing ActivityManager gives
     * false.
     */
    public static boolean isInPatchProcess(Context context) {
        if (context == null) {
            throw new NullPointerException("The context is null, please ensure the context instance.");
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        final String ownPackageName = context.getPackageName();
        final int ownPid = android.os.Process.myPid();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.pid == ownPid && (ownPackageName + ":patch").equals(appProcess.processName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same check as isInPatchProcess but with the ":tinker" suffix. Names are compared whole, so
     * "com.example.app:tinker" matches and "com.example.app:tinker2" does not.
     */
    public static boolean isInTinkerProcess(Context context) {
        if (context == null) {
            throw new NullPointerException("The context is null, please ensure the context instance.");
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        final String ownPackageName = context.getPackageName();
        final int ownPid = android.os.Process.myPid();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.pid == ownPid && (ownPackageName + ":tinker").equals(appProcess.processName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 检测异常堆栈中是否包含Xposed
     */
    public static boolean isXposedInStack(Throwable t) {
        // Only this throwable's own frames are scanned; its causes and suppressed exceptions are
        // not walked.
        StackTraceElement[] traceElements = t.getStackTrace();
        for (StackTraceElement se : traceElements) {
            String cn = se.getClassName();
            if (cn != null && cn.contains("de.robv.android.xposed.XposedBridge")) {
                return true;
            }
        }
        return false;
    }

    private static String getServiceProcessName(Context context, Class<?> service) {
        final PackageManager pm = context.getPackageManager();
        final ComponentName component = new ComponentName(context, service);
        final ServiceInfo info;
        try {
            // Any failure, including an unknown component, becomes null so the caller simply skips
            // the kill.
            info = pm.getServiceInfo(component, 0);
        } catch (Throwable e) {
            return null;
        }
        return info.processName;
    }

    /**
     * 检测当前进程是否为主进程
     */
    public static boolean isInMainProcess(Context context) {
        if (context == null) {
            throw new NullPointerException("The context is null, please ensure the context instance.");
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // A null process list is taken as being in the main process, while a null ActivityManager
        // above gives false.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null) {
            return true;
        }

        String main = context.getPackageName();
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processInfoList) {
            // The main process is the one named exactly after the package, with no ":suffix".
            if (process.pid == pid && main.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前进程信息
     */
    public static String getProcessInfo(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : infos) {
            if (process.pid == pid) {
                // The result reads like "com.example.app, pid : 1234". It is null when no entry
                // has this pid.
                return process.processName + ", pid : " + pid;
            }
        }

        return null;
    }


    /**
     * Waits for a single screen-off broadcast, then calls the listener.
     */
    public static class ScreenState {

        public interface IOnScreenOff {
            void onScreenOff();
        }

        /**
         * Registration happens in the constructor, so creating the object starts the wait, and
         * nothing is kept that could unregister it early.
         */
        public ScreenState(Context context, final IOnScreenOff listener) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = null;
                    // A null intent gives an empty action, which never equals the screen-off
                    // action, so the listener is skipped.
                    if (intent == null) {
                        action = "";
                    } else {
                        action = intent.getAction();
                    }
                    TinkerLog.i("Tinker.ReportUtils", "ScreenReceiver action [%s] ", action);
                    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        if (listener != null) {
                            listener.onScreenOff();
                        }
                    }
                    // The receiver unregisters itself after its first delivery whatever the
                    // action, so the listener runs at most once per ScreenState.
                    context.unregisterReceiver(this);
                }

            }, filter);
        }
    }
}
