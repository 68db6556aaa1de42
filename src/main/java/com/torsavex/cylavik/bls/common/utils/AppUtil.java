/*
 * Answers process and foreground questions through the system ActivityManager and reflection,
 * reads a process name from /proc, and reports the main image disk cache size as a readable
 * string. The methods are independent static helpers; enabled, set through setEnabled, is the only
 * shared state.
 */
package com.torsavex.cylavik.bls.common.utils;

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
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.List;

public class AppUtil {

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        AppUtil.enabled = enabled;
    }

    public static boolean isAppOnTop(Context context) {
        // 没有运行中的任务时返回true
        boolean isAppOnTop = true;
        // Only the single most recent task is fetched; with none, the default true stands. When a
        // task exists, its top activity package decides: for the first listed package the result
        // is true only if the top class is the listed push-click activity, the second listed
        // package gives false, and any other package gives true.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo.size() > 0) {
            String packageName = taskInfo.get(0).topActivity.getPackageName();
            String className = taskInfo.get(0).topActivity.getClassName();
            if (TextUtils.equals(packageName, "com.oblalor.android.haoche_c")) {
                isAppOnTop = TextUtils.equals("tech.cylavik.component.push.activity.OpenClickActivity", className);
            } else if (TextUtils.equals(packageName, "com.oblalor.android.haoche_c.debug")) {
                isAppOnTop = false;
            } else {
                isAppOnTop = true;
            }
        }
        return isAppOnTop;
    }

    /**
     * 获取图片缓存大小
     */
    public static String getCacheSize() {
        // The cache is trimmed before its size is read, so the reported figure is what remains
        // after trimming.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        long imageCacheSize = ImagePipelineFactory.getInstance().getMainFileCache().getSize();
        String cacheSize = null;
        DecimalFormat fnum = new DecimalFormat("#.00");
        // Units step by powers of 1024 and use the #.00 pattern; e.g. 512 gives 512B, 2048 gives
        // 2.00KB and 1572864 gives 1.50MB, while zero falls to the final branch and gives 0KB.
        if (imageCacheSize > 0 && imageCacheSize < 1024) {
            cacheSize = imageCacheSize + "B";
        } else if (imageCacheSize >= 1024 && imageCacheSize < 1048576) {
            cacheSize = fnum.format(imageCacheSize / 1024f) + "KB";
        } else if (imageCacheSize >= 1048576 && imageCacheSize < 1073741824) {
            cacheSize = fnum.format(imageCacheSize / 1048576f) + "MB";
        } else if (imageCacheSize >= 1073741824 && imageCacheSize < 0) {
            cacheSize = fnum.format(imageCacheSize / 1073741824f) + "GB";
        } else {
            cacheSize = "0KB";
        }
        return cacheSize;
    }

    public static boolean isMainProcess(final Application application) {
        final ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        final List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        final String mainProcessName = application.getPackageName();
        final int myPid = android.os.Process.myPid();
        for (final ActivityManager.RunningAppProcessInfo info : processInfoList) {
            // The main process is the one whose name equals the package name; matching the pid as
            // well ties the answer to this process rather than to another entry with that name.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前进程的名字
     *
     * @return 进程名字
     */
    public static String getCurrentProcessName() {
        String packageClassName = "android.app.ActivityThread";
        String methodName = "currentProcessName";
        String processName = null;
        try {
            // Looks up the static currentProcessName method of the framework class by reflection
            // without initialising the class; any failure, or a non-String result, leaves the
            // result null.
            Method currentProcessName = Class.forName(packageClassName,
                    false, Application.class.getClassLoader())
                    .getDeclaredMethod(methodName);
            currentProcessName.setAccessible(true);
            Object object = currentProcessName.invoke(null);
            if (object instanceof String) {
                processName = (String) object;
            }
        } catch (Throwable e) {
            // ignore
        }
        return processName;
    }

    /**
     * 根据Pid获得进程的名字
     *
     * @param pid 进程的id
     * @return 返回进程的名字，读取失败时返回空串
     */
    public static String getProcessNameByPid(final int pid) {
        String processName = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + pid + "/cmdline"), "iso-8859-1"));
            int character;
            StringBuilder processNameBuilder = new StringBuilder();
            // Reading stops at the first NUL byte, which ends the name in cmdline, or at end of
            // stream; ISO-8859-1 maps each byte to one char. On any exception the empty string
            // stays, because the result is assigned only after the loop.
            while ((character = reader.read()) > 0) {
                processNameBuilder.append((char) character);
            }
            processNameBuilder.trimToSize();
            processName = processNameBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return processName;
    }
}
