/*
 * Groups app-level helpers: checking which package owns the top task, formatting the image disk
 * cache size, and telling whether the current process is the main one. isMainProcess matches its
 * own pid against the running process list. When that list is unavailable, it falls back to
 * getProcessCmdline, which reads the name from /proc.
 */
package com.oblalor.android.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 应用程序相关工具类
 */
public class AppUtil {
    //- Attributes

    /**
     * 标识
     */
    private static boolean sEnabled;

    //- Methods

    /**
     * 设置标识
     */
    public static void setEnabled(boolean enabled) {
        AppUtil.sEnabled = enabled;
    }

    /**
     * 栈顶 Activity 不属于本应用（或为推送点击页）时返回 true
     */
    public static boolean isAppOnTop(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first entry, the frontmost task, is requested; with no task at all the method
        // returns true.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.size() > 0) {
            String packageName = tasks.get(0).topActivity.getPackageName();
            String className = tasks.get(0).topActivity.getClassName();
            boolean isActivityTop = true;
            // Top activities of any other package keep the default true; the debug package gives
            // false, and the release package gives true only for the push click activity.
            if (TextUtils.equals(packageName, "com.oblalor.android.haoche_c")) {
                if (TextUtils.equals("tech.cylavik.component.push.activity.OpenClickActivity", className)) {
                    isActivityTop = true;
                } else {
                    isActivityTop = false;
                }
            } else if (TextUtils.equals(packageName, "com.oblalor.android.haoche_c.debug")) {
                isActivityTop = false;
            }
            return isActivityTop;
        }
        return true;
    }


    //- Android Data Size

    //- 1048576 == 1M，1048576 * 1024 == 1Gb

    public static String getCacheSize() {
        // The cache is trimmed before its size is read, so the figure reflects the cache after
        // that trim.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        long cacheSize = ImagePipelineFactory.getInstance().getMainFileCache().getSize();
        DecimalFormat decimalFormat = new DecimalFormat("#.00");//保留小数两位
        // Byte counts below 1024 print as they are, e.g. 512 gives 512B; 1536 gives 1536 / 1024 =
        // 1.5, printed as 1.50KB by the two-decimal format; 0 gives 0KB.
        if (cacheSize > 0 && cacheSize < 1024) {
            return cacheSize + "B";
        } else if (cacheSize >= 1024 && cacheSize < 1048576) {
            float value = cacheSize;
            value = value / 1024;
            return decimalFormat.format(value) + "KB";
        } else if (cacheSize >= 1048576 && cacheSize < 1073741824) {
            float value = cacheSize;
            value = value / 1048576;
            return decimalFormat.format(value) + "MB";
        } else if (cacheSize >= 1073741824 && cacheSize < 0) {
            float value = cacheSize;
            value = value / 1073741824;
            return decimalFormat.format(value) + "GB";
        }
        return "0KB";
    }

    public static boolean isMainProcess(Application application) {
        ActivityManager am = ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null)
            return false;
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = application.getPackageName();
        int myPid = android.os.Process.myPid();
        // A null process list sends the check to /proc/<pid>/cmdline instead.
        if (processInfos == null)
            return mainProcessName.equals(getProcessCmdline(myPid));
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // Both pid and name must match: the main process is the one whose name equals the
            // package name.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据 pid 获取进程名称的方法如下
     *
     * @param pid pid
     * @return String 进程名称，读取失败时返回空字符串
     */
    public static String getProcessCmdline(int pid) {
        String cmdline = "";
        BufferedReader reader = null;
        try {
            // iso-8859-1 maps each byte to one char, and reading stops at the first NUL byte or at
            // end of file, so only the first cmdline argument, the process name, is kept.
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream("/proc/" + pid
                            + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            processName.trimToSize();
            cmdline = processName.toString();

        } catch (Exception e) {
            // Any read failure leaves the result as the empty string.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return cmdline;
    }
}
