/*
 * Gathers app-level helpers for Fresco's image pipeline, network checks and process identity.
 * Image prefetch does nothing while the url is empty or Fresco is not initialized. The two
 * cache-size readers call Fresco directly, and they shrink the main disk cache to its minimum
 * before reading its size. isMainProcess matches the current pid against the package name, falling
 * back from ActivityManager to /proc through getProcessCmdline. getCurrentProcessName reads the
 * name by reflection and returns null on any failure.
 */
package com.torsavex.cylavik.bls.common.base.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.common.base.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.List;

/**
 * App级工具类
 */
public class AppUtil {

    /**
     * The same as prefetchImage.
     */
    public static void preloadImage(String url) {
        prefetchImage(url);
    }

    public static void prefetchImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        //fresco未初始化时直接return，防止异常
        if (!Fresco.hasBeenInitialized()) {
            return;
        }

        // Warms the in-memory bitmap cache for the url, using the shared Common context as caller
        // context. Nothing is returned or awaited.
        Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(url), Common.getInstance().getContext());
    }


    /**
     * 检测网络状态
     *
     * @return true: 有网络; false: 无网络.
     */
    public static boolean checkNetworkAvailable() {
        // When there is no network, the user also sees a data_load_error toast as a side effect,
        // so callers only need to stop on false.
        if (NetworkUtil.isNetworkAvailable()) {
            return true;
        }
        ToastUtil.showHint(Common.getInstance().getContext().getString(R.string.data_load_error));
        return false;
    }


    /**
     * 获取image cache大小
     *
     * @return B\KB\MB\GB
     */
    public static String getImageCacheSize() {
        // trimToMinimum evicts entries first, so the size reported is what remains after the trim,
        // not what was on disk before the call.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        long size = ImagePipelineFactory.getInstance().getMainFileCache().getSize();
        String text;
        DecimalFormat format = new DecimalFormat("#.00");

        // Ranges are half-open with base 1024. For example, 1536 bytes gives 1536 / 1024 = 1.5,
        // shown as "1.50KB". A size of 0, a negative size, or 1 TB and above falls through to
        // "0KB".
        if (size > 0 && size < 1024) {
            text = size + "B";
        } else if (size >= 1024 && size < 1024 * 1024) {
            text = format.format(size / 1024f) + "KB";
        } else if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024) {
            text = format.format(size / (1024f * 1024f)) + "MB";
        } else if (size >= 1024 * 1024 * 1024 && size < 1024L * 1024 * 1024 * 1024) {
            text = format.format(size / (1024f * 1024f * 1024f)) + "GB";
        } else {
            text = "0KB";
        }
        return text;
    }


    @SuppressLint("PrivateApi")
    public static String getCurrentProcessName() {
        try {
            // Looks up the hidden ActivityThread.currentProcessName() without initializing the
            // class. Any Throwable, including a missing method, ends in null.
            Class clazz = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod("currentProcessName", new Class[0]);
            method.setAccessible(true);
            Object result = method.invoke(null, new Object[0]);
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public static long getImageCacheSizeBytes() {
        // Trims and measures the same way as getImageCacheSize, but returns raw bytes without
        // formatting.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        long size = ImagePipelineFactory.getInstance().getMainFileCache().getSize();
        return size;
    }

    public static boolean isMainProcess(Application application) {
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        String processName = application.getPackageName();
        int pid = Process.myPid();
        // getRunningAppProcesses may return null; the process name is then read from /proc. A
        // match needs both our pid and a process name equal to the package name.
        if (runningAppProcessInfoList == null) {
            return processName.equals(getProcessCmdline(pid));
        }
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfoList) {
            // Only the process whose name equals the package name counts. A secondary process
            // named "package:remote" matches neither here nor in the cmdline fallback.
            if (info.pid == pid && processName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    public static String getProcessCmdline(int pid) {
        BufferedReader cmdlineReader = null;
        try {
            // cmdline holds the argv strings separated by NUL bytes. Reading stops at the first 0
            // byte or at end of file (-1), so only the first argument, the process name, is kept.
            // ISO-8859-1 maps each byte to exactly one char.
            cmdlineReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            processName.trimToSize();
            return processName.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // "" is returned on any failure, so the equals check in isMainProcess yields false.
        return "";
    }


}
