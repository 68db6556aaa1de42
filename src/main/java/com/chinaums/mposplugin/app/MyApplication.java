/*
 * Holds process-wide static state for the plugin: the application context, the debug and test
 * flags, and the callback that receives the final result bundle. returnResult hands a result back
 * to that callback, and on every path it resets the plugin's session state and sequence number.
 * initLog sets up log4j file logging under the app's files directory. The lifecycle overrides only
 * log what happens, and a severe memory trim also records device memory info once. setContext must
 * run before any helper that goes through getContext (getAppResources, getResString, getLogDir,
 * initLog, onTrimMemory), or those helpers hit a null context.
 */
package com.chinaums.mposplugin.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.PluginStateManager;
import com.chinaums.mposplugin.activity.UmsMposActivity;
import com.chinaums.mposplugin.RequestHelper2;
import com.chinaums.mposplugin.DeviceInfo;
import com.chinaums.mposplugin.DebugLog;
import com.chinaums.mposplugin.AppFlags;
import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.mposplugin.ResultCallback2;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyApplication extends Application {
    protected static final Logger logger = LoggerFactory
            .getLogger(MyApplication.class);

    private static boolean debugMode;// Debug模式
    private static boolean testMode;// 测试模式
    /**
     * Callback that returnResult hands the final bundle to. While it is null, returnResult only
     * logs an error and resets state, and the result is dropped.
     */
    private static ResultCallback2 resultListener = null;
    /**
     * Holds the application context, not the context passed in, so a static field never keeps an
     * Activity alive. It stays null until setContext receives a non-null context.
     */
    private static Context appContext;
    /**
     * Static flag that limits the memory-info dump in onTrimMemory to once while this class stays
     * loaded.
     */
    private static boolean stackDumped = false;

    /**
     * Zero-length array used only as a monitor; returnResult synchronizes on it so two results
     * cannot be delivered or reset at the same time.
     */
    public static final Byte[] lock = new Byte[0];// 同步控制锁

    @Override
    public void onCreate() {
        DebugLog.debug("MyApplication OnCreate start");
        super.onCreate();
        DebugLog.debug("MyApplication OnCreate end");
    }

    public static void exit(int state) {
        MyApplication.exitProcess(state, true);
    }

    // the process is only killed when multiProcess is false
    public static void exitProcess(int state, boolean multiProcess) {
        if (!multiProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(state);
        }
    }

    public static void setContext(Context context) {
        // A null argument is ignored and leaves any earlier context in place.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static Resources getAppResources() {
        // Throws NullPointerException if setContext has not yet stored a context.
        return getContext().getResources();
    }

    public static String getResString(int resId) {
        return getAppResources().getString(resId).toString();
    }

    public static void setDebugMode(boolean debugMode) {
        MyApplication.debugMode = debugMode;
    }

    public static void setTestMode(boolean testResponse) {
        MyApplication.testMode = testResponse;
    }

    public static boolean isEnabled() {
        // True only when both setDebugMode(true) and setTestMode(true) have been called; either
        // flag alone gives false.
        return debugMode && testMode;
    }

    public static void setResultListener(ResultCallback2 resultListener) {
        MyApplication.resultListener = resultListener;
    }

    public static void returnResult(final Bundle bundle, Activity activity) {
        // Runs before the lock and before the null check, so sign remarks are cleared even when no
        // listener is registered.
        SessionState.setSignRemarks(new ArrayList<>());
        synchronized (lock) {
            MySlf4jLog.info(logger, "结果返回->开始尝试返回。");
            if (resultListener != null) {
                try {
                    // Finishes the calling page first so it is gone before the host sees the
                    // result; a page that is already finishing is not finished again.
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                    PluginStateManager.getInstance().reset();
                    // Strips the internal function code key from the bundle before it reaches the
                    // host. A null bundle throws here and ends up in the catch below.
                    bundle.remove("functioncode");
                    resultListener.onResult(bundle);

                    MySlf4jLog.info(
                            logger,
                            "结果返回->已返回：\n"
                                    + RequestHelper2.bundleToString(bundle));
                    MySlf4jLog
                            .info(logger,
                                    "结果返回->结果处理完毕，关闭插件页面。\n▲▲▲▲▲▲▲▲▲▲ ");
                    // Resets the sequence to "0" on the success path; the failure and no-listener
                    // paths below reset it as well, so the next transaction always starts from
                    // "0".
                    UmsMposActivity.seq = "0";
                    exit(0);
                } catch (Exception e) {
                    MySlf4jLog.info(logger, "结果返回->回调错误。");
                    MySlf4jLog.errorWithThrowable(logger, e);
                    UmsMposActivity.seq = "0";
                    PluginStateManager.getInstance().reset();
                }
            } else {
                MySlf4jLog.info(logger, "结果返回->回调实例为空。");
                MySlf4jLog.errorWithThrowable(logger, new Exception(
                        "callResultListener为空。"));
                UmsMposActivity.seq = "0";
                PluginStateManager.getInstance().reset();
            }
        }
    }

    public static void initLog() {
        // Writes to <filesDir>/logs/log.cr at DEBUG level while limiting org.apache loggers to
        // ERROR. Logcat output is turned off, so these logs go only to the file.
        LogConfigurator logConfigurator = new LogConfigurator();
        String logName = MyApplication.getLogName();
        String logDir = MyApplication.getLogDir();
        logConfigurator.setFileName(logDir + logName + ".cr");
        logConfigurator.setRootLevel(org.apache.log4j.Level.DEBUG);
        logConfigurator.setLevel("org.apache", org.apache.log4j.Level.ERROR);
        // The RELEASE channel gets a shorter pattern without logger name or line number, and
        // smaller files. Sizes are: release+debug 20 KB, release 15 KB, other+debug 35 KB, other
        // 20 KB (for example 35 * 1024 = 35840 bytes).
        if (Const.Channel.RELEASE
                .equals(AppFlags.channel)) {
            logConfigurator.setFilePattern("%d %-5p %m%n");
            if (AppFlags.debug) {
                // Set the file max size.
                logConfigurator.setMaxFileSize(20 * 1024);
            } else {
                // Set the file max size.
                logConfigurator.setMaxFileSize(15 * 1024);
            }
        } else {
            logConfigurator.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
            if (AppFlags.debug) {
                // Set the file max size.
                logConfigurator.setMaxFileSize(35 * 1024);
            } else {
                // Set the file max size.
                logConfigurator.setMaxFileSize(20 * 1024);
            }
        }
        logConfigurator.setUseLogCatAppender(false);
        logConfigurator.configure();
    }

    public static String getLogDir() {
        // Builds the directory path with a trailing separator so initLog can append the file name
        // directly.
        String filesPath = MyApplication.getContext().getFilesDir().toString();
        String logPath = filesPath + File.separator + "logs" + File.separator;
        return logPath;
    }

    public static String getLogName() {
        String logName = "log";
        return logName;
    }

    @Override
    public void onTerminate() {
        MySlf4jLog.debug(logger, "插件application onTerminate");
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MySlf4jLog.debug(logger,
                "插件application newConfig=" + newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        MySlf4jLog.debug(logger, "插件application onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Levels above TRIM_MEMORY_MODERATE, such as TRIM_MEMORY_COMPLETE, get the extra debug
        // tag. Device memory info is logged only on the first such event because stackDumped stays
        // true afterwards.
        if (level > TRIM_MEMORY_MODERATE) {
            MySlf4jLog.debug(logger, "插件application onTrimMemory level="
                    + level + " levelStr=" + getTrimLevelName(level) + "。调试信息：");
            if (!stackDumped) {
                MySlf4jLog.debug(logger, DeviceInfo.getMemoryInfo(getContext()));
                stackDumped = true;
            }
        } else {
            MySlf4jLog.debug(logger, "插件application onTrimMemory level=" + level
                    + " levelStr=" + getTrimLevelName(level));
        }
    }

    public static String firstLine(String src) {
        // Returns the text before the first "\n", so "ab\ncd" gives "ab". Null or text without a
        // newline is returned unchanged.
        try {
            if (src != null && src.contains("\n")) {
                return src.substring(0, src.indexOf("\n"));
            } else {
                return src;
            }
        } catch (Exception ignored) {}
        return src;
    }

    /**
     * 用于存储保存不支持定位设备且不支持商户手输信息的参数标志
     * @return
     */
    public static String getLocNullKey() {
        StringBuilder sb = new StringBuilder();
        // Concatenates merchant and terminal numbers into a per-terminal key. For example,
        // merchant "123" and terminal "45" give "M123T45isAllowLocNull". Requires SessionState
        // merchant info to be non-null.
        return  sb.append("M"+ SessionState.getMerchantInfo().merchantNo).append("T").append(SessionState.getMerchantInfo().terminalNo).append(
                "isAllowLocNull").toString();
    }

    public static String getTrimLevelName(int trimLevel) {
        // Any level not listed in the switch comes back as an empty string.
        String name = "";
        switch (trimLevel) {
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                name = "TRIM_MEMORY_COMPLETE";
                break;
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                name = "TRIM_MEMORY_MODERATE";
                break;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                name = "TRIM_MEMORY_BACKGROUND";
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                name = "TRIM_MEMORY_RUNNING_MODERATE";
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                name = "TRIM_MEMORY_RUNNING_LOW";
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                name = "TRIM_MEMORY_RUNNING_CRITICAL";
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                name = "TRIM_MEMORY_RUNNING_MODERATE";
                break;
        }
        return name;
    }
}
