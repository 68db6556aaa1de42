package com.torsavex.cylavik.bls.common;

/**
 * Process-wide settings that the Application fills in at start-up and pages read later.
 */
public class GlobalConfig {

    /**
     * Debug switch; also decides whether DPO and the trackers log.
     */
    public static boolean DEBUG = false;

    /**
     * Build type: 0 and 1 are internal builds, 2 is the release build.
     */
    public static int BUILDTYPES = 2;

    public static Boolean IS_PUBLISH = true;

    public static String QQ_APP_ID = "";
    public static String WEIBO_APP_ID = "";
    public static String BUGLY_APP_ID = "";
    public static String WEIXIN_APP_ID = "";
    public static String CYLAVIK_APP_ID = "";
    public static String JIANYAN_APP_ID = "";
    public static String JIANYAN_APP_KEY = "";
    public static String KEY_STORY_VALUE = "";

    /**
     * elapsedRealtime when the Application was created; reset to 0 once the main page is shown.
     */
    public static long APP_LAUNCH_TIME = 0;

    /**
     * elapsedRealtime when the Application was created; never reset.
     */
    public static long APP_LAUNCH_TIME_DONOT_RESET = 0;

    /**
     * elapsedRealtime when the first activity was created, 0 until then.
     */
    public static long FIRST_ACTIVITY_CREATE = 0;

    /**
     * elapsedRealtime when the first activity got window focus, 0 until then.
     */
    public static long FIRST_ACTIVITY_FOCUS = 0;

    /**
     * elapsedRealtime when the launch permission request finished.
     */
    public static long FINISH_REQUEST_USER_PERMISSION = 0;

    /**
     * Set when the user leaves the app from the main page.
     */
    public static boolean EXITED = false;

    /**
     * currentTimeMillis when the app went to the background, 0 when not saved.
     */
    public static long SAVE_CAB_START_TIME = 0;
}
