package com.cylavik.framework.core.base;

/**
 * Process-wide settings that the Application fills in at start-up (ids and keys of the SDKs,
 * build flags) and the start-up times that the launch statistics read later. Times are
 * SystemClock.elapsedRealtime values, 0 while not recorded.
 */
public class GlobalConfig {

    public static boolean debug = false;
    public static boolean isDebug = false;

    /**
     * The app's id on the company platforms (message center, statistics, push, update).
     */
    public static int appId = 12;
    public static int versionCode;
    public static String appVersion = "";
    public static String packageName = "com.oblalor.android.haoche_c";
    public static String applicationId = "com.oblalor.android.haoche_c";
    public static int configValue;
    public static int gpsCode;
    /**
     * The app id on the push platform.
     */
    public static int pushEnv;
    /**
     * Whether push is switched on; passed to the push SDK as its enabled flag.
     */
    public static boolean pushAppId = true;
    public static String logDir = "";

    public static String wxAppId = "";
    public static String wechatAppId = "";
    public static String qqAppId = "";
    public static String weiboAppKey = "";
    public static String umengAppKey = "";
    public static String buglyAppId = "";
    public static String upgradeAppKey = "";
    public static String loginAppId = "";
    public static String serviceAppId = "";
    public static String serviceAppKey = "";
    public static String serviceAppSecret = "";
    public static String oneKeyLoginAppId = "";
    public static String oneKeyLoginAppKey = "";
    public static String oneKeyAppKey = "";
    public static String oneKeyAppSecret = "";
    public static String yjyzAppKey = "";
    public static String yjyzAppSecret = "";

    public static long appStartTime;
    public static long launchTime;
    public static long applicationCreateTime;
    public static long mainCreateClock;
    public static long alertTime;
    public static long homeBeginTime;
    public static long loadUrlTime;
    public static long firstFocusTime;
}
